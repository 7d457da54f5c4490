package com.welrovan.sidebar;

public final class R {
    public static final class styleable {
        public static final int[] SwitchView = com.model.s10.launcher.R.styleable.SwitchView;
    }
}
