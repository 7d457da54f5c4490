package com.model.s.launcher;

/** A job run after an overview button's press animation, picked by kind; kind 4 lists the widgets. */
public class Cling1 implements Runnable {
    private final int kind;

    public Cling1(Launcher40 owner, int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Launcher launcher = (Launcher) LauncherAppState.getInstance(LauncherApplication.getContext()).getModel().getCallbacks();
        if (kind == 4 && launcher != null) launcher.showWidgetPicker();
    }
}
