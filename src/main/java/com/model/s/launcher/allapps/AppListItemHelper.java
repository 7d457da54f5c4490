/*
 * Turns an ordered app list into the rows the drawer adapter shows. Each run of apps that share a
 * section letter gets a header row (viewType 0) followed by its app rows (viewType 1). Each
 * distinct letter is also recorded once, in first-seen order, in a section string. setApps
 * rebuilds both from scratch, and getAppListItems returns the live list itself, so holders of that
 * list see later rebuilds.
 */
package com.model.s.launcher.allapps;

import android.content.Context;
import android.text.TextUtils;

import com.model.s.launcher.AppInfo;

import java.util.ArrayList;

import pinyin.PinyinConverter;

public class AppListItemHelper {
    public static class AppListItem {
        public final String section;
        public final int viewType;
        /**
         * The item's index in the list at the moment it was added.
         */
        public final int position;
        public final AppInfo appInfo;

        AppListItem(String section, int viewType, int position, AppInfo appInfo) {
            this.section = section;
            this.viewType = viewType;
            this.position = position;
            this.appInfo = appInfo;
        }
    }

    private final ArrayList<AppListItem> mItems = new ArrayList<>();
    private final StringBuilder mSections = new StringBuilder();

    public AppListItemHelper(Context context) {
    }

    public void setApps(ArrayList<AppInfo> apps) {
        mItems.clear();
        mSections.setLength(0);
        String last = null;
        for (AppInfo app : apps) {
            String section = sectionOf(app.title);
            // A header is added whenever the section differs from the previous app's. Unsorted
            // input such as B, A, B therefore gives three headers, while the section string stays
            // "BA".
            if (!TextUtils.equals(section, last)) {
                mItems.add(new AppListItem(section, 0, mItems.size(), null));
                if (mSections.indexOf(section) < 0) mSections.append(section);
                last = section;
            }
            mItems.add(new AppListItem(section, 1, mItems.size(), app));
        }
    }

    public ArrayList<AppListItem> getAppListItems() {
        return mItems;
    }

    public String getSectionString() {
        return mSections.toString();
    }

    /**
     * Uses the first non-space character, uppercased, when it is A to Z. Otherwise that character
     * is transliterated through the pinyin converter and the first letter of the result is used.
     * Blank titles, a result outside A to Z, and any exception all give "#". substring(0, 1) takes
     * a single UTF-16 unit, so a character outside the BMP reaches the converter as half a
     * surrogate pair.
     */
    private static String sectionOf(CharSequence title) {
        if (TextUtils.isEmpty(title) || title.toString().trim().isEmpty()) return "#";
        String first = title.toString().trim().substring(0, 1);
        char c = Character.toUpperCase(first.charAt(0));
        if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        try {
            PinyinConverter converter = PinyinConverter.getInstance();
            String latin = converter.getConverter(converter.config).transliterate(first).trim();
            c = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        } catch (Exception e) {
            c = '#';
        }
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
