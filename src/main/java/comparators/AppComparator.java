/*
 * Sorts cached app entries by title. Mode 1 compares the titles' pinyin forms ignoring case; every
 * other mode compares raw titles case-sensitively.
 */
package comparators;

import java.util.Comparator;

import appdata.CachedAppEntry;
import appdata.PinyinHelper;

public final class AppComparator implements Comparator<CachedAppEntry> {
    private final int mode;

    public AppComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(CachedAppEntry a, CachedAppEntry b) {
        if (mode == 1) {
            PinyinHelper pinyin = PinyinHelper.getInstance();
            // getInstance is called for every pair compared during a sort.
            return pinyin.getPinyin(a.title).compareToIgnoreCase(pinyin.getPinyin(b.title));
        }
        return a.title.compareTo(b.title);
    }
}
