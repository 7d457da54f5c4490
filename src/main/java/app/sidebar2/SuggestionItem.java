/*
 * Holds one suggestion: the ShortcutInfo it was built from, its label, a component name string,
 * and its icon bitmap. The bitmap is wrapped once into a FastBitmapDrawable that every bind
 * reuses.
 */
package app.sidebar2;

import android.graphics.Bitmap;

import com.model.s.launcher.FastBitmapDrawable;
import com.model.s.launcher.ShortcutInfo;

public final class SuggestionItem {
    public final String componentName;
    public final ShortcutInfo info;
    public final CharSequence label;
    public final FastBitmapDrawable icon;

    public SuggestionItem(ShortcutInfo paramShortcutInfo, CharSequence paramCharSequence, String paramString, Bitmap paramBitmap) {
        this.componentName = paramString;
        this.info = paramShortcutInfo;
        this.label = paramCharSequence;
        this.icon = new FastBitmapDrawable(paramBitmap);
    }
}
