package com.android.billingclient.api;

/** A placed photo-frame widget: its id and the name of its frame style. */
public final class f_2 {
    public final int a;
    public final Object b;

    public f_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
