/*
 * Carries a dialog so that SharedClickListener can dismiss it on a click.
 */
package com.model.s.launcher;

public class ParallelSpaceGoListener implements ParallelSpaceTipsDialog.OnGoButtonOnclickListener {
    public final Object dialog;

    public ParallelSpaceGoListener(Object dialog) {
        this.dialog = dialog;
    }
}
