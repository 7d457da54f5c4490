/*
 * Lazily created singleton that converts text to plain ASCII Latin with ICU: Han characters are
 * romanized, then accents are stripped. Null input gives an empty string.
 */
package appdata;

import android.icu.text.Transliterator;

public final class PinyinHelper {
    private static PinyinHelper sInstance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized PinyinHelper getInstance() {
        if (sInstance == null) sInstance = new PinyinHelper();
        return sInstance;
    }

    public String getPinyin(CharSequence text) {
        return text == null ? "" : transliterator.transliterate(text.toString());
    }
}
