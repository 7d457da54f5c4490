/*
 * One drop-down entry: a fixed id plus a title and icon resource, which stay null and 0 when only
 * the id is given.
 */
package com.model.s.launcher.widget;

public class SimpleDropDownAdapter$DropDownItem {
    public final int id;

    public SimpleDropDownAdapter$DropDownItem(int id) {
        this.id = id;
    }

    public String title;
    public int iconRes;

    public SimpleDropDownAdapter$DropDownItem(int id, String title, int iconRes) {
        this(id);
        this.title = title;
        this.iconRes = iconRes;
    }
}
