package com.model.s.launcher;

public class Launcher$16 implements ParallelSpaceTipsDialog.OnGoButtonOnclickListener {
    public final Object val$dialog;

    public Launcher$16(Object dialog) {
        this.val$dialog = dialog;
    }
}
