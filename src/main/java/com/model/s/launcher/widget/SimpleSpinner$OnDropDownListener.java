/*
 * Told which item was tapped in a SimpleSpinner's drop-down list.
 */
package com.model.s.launcher.widget;

public interface SimpleSpinner$OnDropDownListener {
    void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item);
}
