/*
 * UI-thread step for icon loading. Kind 6 copies the entry's loaded icon into its bitmap field and
 * shows it in the ImageView target. Kind 7 just runs target as a Runnable.
 */
package androidx.core.content.res;

import android.widget.ImageView;

import freestyle.widgets.IconCacheEntry;

public final class IconUiTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object data;

    public IconUiTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 6) {
            IconCacheEntry entry = (IconCacheEntry) data;
            entry.bitmap = entry.icon;
            ((ImageView) target).setImageBitmap(entry.icon);
        } else if (kind == 7) {
            ((Runnable) target).run();
        }
    }
}
