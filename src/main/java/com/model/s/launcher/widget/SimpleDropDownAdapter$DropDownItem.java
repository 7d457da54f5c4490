package com.model.s.launcher.widget;

public class SimpleDropDownAdapter$DropDownItem {
    public final int id;

    public SimpleDropDownAdapter$DropDownItem(int id) {
        this.id = id;
    }
}
