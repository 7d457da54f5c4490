package com.model.s.launcher;

public class ParallelSpaceGoListener implements ParallelSpaceTipsDialog.OnGoButtonOnclickListener {
    public final Object val$dialog;

    public ParallelSpaceGoListener(Object dialog) {
        this.val$dialog = dialog;
    }
}
