/*
 * Orders theme configs in descending order. Mode 1 sorts by lastModified, mode 4 by likeCount, and
 * any other mode by themeId, so ids 7 and 3 sort as 7, 3.
 */
package comparator;

import java.util.Comparator;

import themedata.ThemeConfig;

public class ThemeComparator implements Comparator<ThemeConfig> {
    public final int mode;

    public ThemeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ThemeConfig a, ThemeConfig b) {
        if (mode == 1) return Long.compare(b.lastModified, a.lastModified);
        if (mode == 4) return Integer.compare(b.likeCount, a.likeCount);
        return Integer.compare(b.themeId, a.themeId);
    }
}
