/*
 * Puts three unrelated uses behind one class, chosen by constructor and sharing the fields pos,
 * source, end and extra. As a TileSource it wraps a Drawable: pos is the tile edge, end is nonzero
 * so getFrame works, and extra caches a scaled preview. As the icon list for IconPickerAdapter,
 * source is an ArrayList of drawable ids, pos the selected index and extra the activity. As a
 * scanner, source is the trimmed string, pos a cursor moving toward end, and extra a
 * WallpaperSection that parses numbers and reports where it stopped through its own pos field.
 */
package editinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.welrovan.editlib.EditInfoActivity;

import frame.BitmapFrame;
import parser.Length;
import parser.WallpaperSection;
import tiles.TileSource;
import tiles.TileUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves one of three roles depending on the constructor used: a tile source over a drawable,
 * the holder of the icon template list, or a scanner over a string.
 */
public class IconSource implements TileSource {
    public int pos;
    public final Object source;
    public int end;
    public Object extra;

    public IconSource(Context cont, Drawable icon) {
        // Tile edge from TileUtils; applyTransform uses it for new tiles and getSize reports it.
        this.pos = TileUtils.getTileSize(cont);
        this.source = icon;
        this.end = Math.min(1024, 1024);
    }

    public IconSource(EditInfoActivity aty) {
        this.extra = aty;
        this.pos = -1;
        this.source = new ArrayList();
        this.end = 1;
    }

    public IconSource(String s) {
        this.pos = 0;
        this.end = 0;
        this.extra = new WallpaperSection();
        // Because trimming happens first, end is the trimmed length and the readers never see
        // leading or trailing whitespace.
        this.source = s.trim();
        this.end = ((String) this.source).length();
    }

    public static boolean isWhitespace(int i) {
        // Only space, line feed, carriage return and tab count; other Unicode spaces are read as
        // token characters.
        return i == 0x20 || i == 0xA || i == 0xD || i == 0x9;
    }

    @Override
    public Bitmap applyTransform(Bitmap theBitmap, int argVal, int i2, int i3) {
        // A supplied bitmap is drawn into as is; only a null one is replaced by a new square of
        // the tile edge.
        Bitmap res = theBitmap;
        if (res == null) {
            res = Bitmap.createBitmap(this.pos, this.pos, Bitmap.Config.ARGB_8888);
        }

        final Canvas vrCall = new Canvas(res);
        final Drawable nDrawable = (Drawable) this.source;
        // The drawable keeps its intrinsic size and is shifted by the tile origin, so that point
        // lands at (0,0). For argVal 512 and i2 256 the bounds become (-512,-256) to (width-512,
        // height-256). Bounds are set on every call, which replaces the scaled bounds getFrame
        // leaves behind.
        final Rect aC = new Rect(0, 0, nDrawable.getIntrinsicWidth(), nDrawable.getIntrinsicHeight());
        aC.offset(-argVal, -i2);
        nDrawable.setBounds(aC);
        nDrawable.draw(vrCall);
        vrCall.setBitmap(null);

        return res;
    }

    @Override
    public int getSize() {
        return this.pos;
    }

    @Override
    public int getHeight() {
        return ((Drawable) this.source).getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return ((Drawable) this.source).getIntrinsicWidth();
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public BitmapFrame getFrame() {
        BitmapFrame frame;
        // Returns null when end is 0; the drawable constructor sets end to 1024, so tile-mode
        // calls reach the preview.
        if (this.end == 0) {
            return null;
        }
        if (((BitmapFrame) this.extra) == null) {

            final Drawable dw = (Drawable) this.source;
            final float f = (float) dw.getIntrinsicWidth();
            final float f2 = (float) dw.getIntrinsicHeight();
            // halve both sides until the preview fits into 1024x1024
            float f3 = f, f4 = f2;
            // Both sides are halved together to keep the aspect ratio: 3000x2000 becomes 1500x1000
            // and then 750x500.
            for (; f3 > 1024.0f || f4 > 1024.0f; f4 /= 2.0f) {
                f3 /= 2.0f;
            }
            final int i = (int) f3;
            final int i2 = (int) f4;
            final Bitmap ico = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
            final Canvas vrTarget = new Canvas(ico);
            dw.setBounds(new Rect(0, 0, i, i2));
            dw.draw(vrTarget);
            vrTarget.setBitmap(null);
            // Cached in extra, so the drawable is rendered once and later calls return the same
            // frame.
            this.extra = new BitmapFrame(ico);
        }
        frame = (BitmapFrame) this.extra;
        return frame;
    }

    public int nextChar() {

        // The cursor moves first and the character at the new position is returned, skipping the
        // one it stood on. With "ab" at 0 the calls give 'b', then -1 with pos at end, and -1 from
        // then on.
        final int i = this.pos;
        if (i == this.end) {
            return -1;
        } else {

            final int n = i + 1;
            this.pos = n;
            return n >= this.end ? -1 : ((String) this.source).charAt(n);
        }
    }

    public Boolean parseBoolean(Object obj) {
        // A null argument returns null without touching the cursor.
        if (obj == null) {
            return null;
        } else {
            this.skipComma();
            Boolean res = null;

            if (this.pos != this.end) {
                final char ch = ((String) this.source).charAt(this.pos);
                // Accepts a single '0' or '1' after an optional comma. Any other character returns
                // null, with the cursor left just past the skipped comma and whitespace.
                if (ch == ('0') || ch == ('1')) {
                    ++this.pos;
                } else {
                    return res;
                }
                res = Boolean.valueOf(ch == '1');
            }
            return res;
        }
    }

    public float parseFloat(float value) {
        if (Float.isNaN(value)) {
            return Float.NaN;
        } else {
            this.skipComma();
            return this.readNumber();
        }
    }

    public boolean consumeChar(char ch) {
        boolean mActive = this.pos < this.end && ((String) this.source).charAt(this.pos) == ch;
        if (mActive) {
            ++this.pos;
        }
        return mActive;
    }

    public boolean consumeString(String string) {
        final int nPos = string.length();

        // The length check keeps substring in range: with three characters left,
        // consumeString("rgb(") fails without reading.
        boolean sgSame = this.pos <= this.end - nPos;
        if (sgSame) {

            final String substring = ((String) this.source).substring(this.pos, this.pos + nPos);
            sgSame = substring.equals(string);
        }
        if (sgSame) {
            this.pos += nPos;
        }
        return sgSame;
    }

    public boolean isEnd() {
        return this.pos == this.end;
    }

    public Integer readChar() {
        final int n = this.pos;
        final Integer ret = n == this.end ? null : ((int) ((String) this.source).charAt(this.pos++));
        return ret;
    }

    public float readNumber() {
        final int nPos = this.pos;
        final int nEnd = this.end;
        final String src = (String) this.source;
        // The parser reads from pos up to end. The cursor takes its stop position only on success,
        // so a NaN result consumes nothing.
        float result = ((WallpaperSection) this.extra).parseNumber(nPos, nEnd, src);
        if (!Float.isNaN(result)) {
            this.pos = ((WallpaperSection) this.extra).pos;
        }
        return result;
    }

    public Length readLength() {

        final float number = this.readNumber();
        if (Float.isNaN(number)) {
            return null;
        } else {

            final int readUnit = this.readUnit();
            // A missing unit, which readUnit reports as 0, is stored as unit 1.
            return readUnit == 0 ? new Length(number, 1) : new Length(number, readUnit);
        }
    }

    public String readQuoted() {

        String str = null;
        if (this.isEnd()) {
            return null;
        } else {
            final int start = this.pos;
            final char quote = ((String) this.source).charAt(this.pos);
            // Only a single or a double quote opens a quoted string.
            if (quote != (char)39 && quote != (char)34) {
                return null;
            } else {
                int next;
                do {
                    next = this.nextChar();
                } while (next != -1 && next != quote);

                if (next == -1) {
                    // Without a closing quote the cursor goes back to the opening quote and
                    // nothing is consumed.
                    this.pos = start;
                    return null;
                } else {
                    // step past the closing quote; the result excludes both quotes
                    str = ((String) this.source).substring(start + 1, this.pos++);
                    return str;
                }
            }
        }
    }

    public String readToken() {
        return this.readUntil(false, ' ');
    }

    public String readUntil(boolean bl, char delimiter) {
        if (this.isEnd()) {
            return null;
        } else {

            final int start = this.pos;
            final char first = ((String) this.source).charAt(this.pos);
            // bl true allows whitespace inside the token. The token ends before the delimiter or
            // at end, and the delimiter stays unconsumed: "abc def" with bl false gives "abc" and
            // leaves pos on the space. If the token would be empty, this returns null and the
            // cursor stays put.
            if ((bl || !isWhitespace((int) first)) && first != delimiter) {

                int next;
                do {
                    next = this.nextChar();
                } while (next != -1 && next != delimiter && (bl || !isWhitespace(next)));

                final String str = ((String) this.source).substring(start, this.pos);
                return str;
            }
            return null;
        }
    }

    public int readUnit() {
        if (this.isEnd()) {
            return 0;
        } else {

            final String source = (String) this.source;
            final int index = this.pos;
            // '%' is a one-character unit coded 9; every other unit takes exactly two characters.
            if(source.charAt(index) == '%') {
                ++this.pos;
                return 9;
            }

            if (this.pos > this.end - 2) {
                return 0;
            }

            int unit = 0;


            try {
                // Lowercasing with Locale.US keeps the two-letter key independent of the default
                // locale.
                final String variableName = source.substring(this.pos, 0 + (this.pos + 2)).toLowerCase(Locale.US);
                unit = com.ironsource.adapters.ironsource.AppHelpers.unitCode(variableName);
                // The cursor advances only after unitCode returns. An IllegalArgumentException
                // leaves both characters unread and yields 0.
                this.pos += 2;
            } catch (IllegalArgumentException e) {
                unit = 0;
            }

            return unit;
        }
    }

    public float readSeparatedNumber() {
        // Whitespace and an optional comma are consumed even when no number follows.
        this.skipComma();
        final int pos = this.pos;
        final int end = this.end;
        final String src = (String) this.source;
        final float number = ((WallpaperSection) this.extra).parseNumber(pos, end, src);
        if (!Float.isNaN(number)) {
            this.pos = ((WallpaperSection) this.extra).pos;
        }
        return number;
    }

    public boolean skipComma() {
        // The result tells only whether a comma was found; leading whitespace stays consumed
        // either way.
        this.skipWhitespace();
        if (this.pos == this.end) {
            return false;
        }
        if (((String) this.source).charAt(this.pos) != ',') {
            return false;
        }
        ++this.pos;
        this.skipWhitespace();
        return true;
    }

    public void skipWhitespace() {
        while (this.pos < this.end && isWhitespace((int) ((String) this.source).charAt(this.pos))) {
            ++this.pos;
        }
    }
}
