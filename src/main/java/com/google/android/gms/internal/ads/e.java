package com.google.android.gms.internal.ads;

import android.view.DisplayCutout;

import java.util.Objects;

public final class e {
    public static void o(DisplayCutout displayCutout) {
        Objects.requireNonNull(displayCutout);
    }
}
