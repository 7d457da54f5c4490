package com.google.android.material.transition.platform;

import android.webkit.WebSettings;

public final class a_2 {
    public static void s(WebSettings webSettings) {
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
