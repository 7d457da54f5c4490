package com.model.s.launcher.util;

import android.content.Context;

/** One object per process, made on first use from the application context. */
public class MainThreadInitializedObject<T> {
    public interface ObjectProvider<T> {
        T get(Context context);
    }

    private final ObjectProvider<T> mProvider;
    private T mValue;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        mProvider = provider;
    }

    public synchronized T get(Context context) {
        if (mValue == null) mValue = mProvider.get(context.getApplicationContext());
        return mValue;
    }

    public synchronized T getNoCreate() {
        return mValue;
    }
}
