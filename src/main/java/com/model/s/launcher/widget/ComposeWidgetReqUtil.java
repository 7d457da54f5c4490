package com.model.s.launcher.widget;

import java.util.ArrayList;

public final class ComposeWidgetReqUtil {
    public static ArrayList getXDroidMDInternal2x2Beans() {
        return new ArrayList();
    }

    public static ArrayList getXDroidMDInternal4x2Beans() {
        return new ArrayList();
    }

    public static ArrayList getComposeInternalBeans() {
        return new ArrayList();
    }
}
