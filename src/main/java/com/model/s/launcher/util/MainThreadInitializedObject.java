/*
 * Caches one value per application context, built lazily by a provider.
 */
package com.model.s.launcher.util;

import android.content.Context;

/** One object per application, made on first use from its context. */
public class MainThreadInitializedObject<T> {
    public interface ObjectProvider<T> {
        T get(Context context);
    }

    private final ObjectProvider<T> mProvider;
    private T mValue;
    private Context mContext;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        mProvider = provider;
    }

    public synchronized T get(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilds when nothing is cached or when the application context differs from the cached
        // one. Because get is synchronized, concurrent first calls build the value only once.
        if (mValue == null || mContext != app) {
            mContext = app;
            mValue = mProvider.get(app);
        }
        return mValue;
    }

    /**
     * Returns null before the first call to get.
     */
    public synchronized T getNoCreate() {
        return mValue;
    }
}
