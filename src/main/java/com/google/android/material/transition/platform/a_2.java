package com.google.android.material.transition.platform;

import android.webkit.WebSettings;

public final class a_2 {
    public static void s(WebSettings webSettings) {
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public static boolean x(android.view.MotionEvent event) {
        return (event.getButtonState() & android.view.MotionEvent.BUTTON_STYLUS_PRIMARY) == android.view.MotionEvent.BUTTON_STYLUS_PRIMARY;
    }
}
