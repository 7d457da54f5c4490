/*
 * Built once, on the first getInstance call, through the main-thread holder; getInstanceNoCreate
 * only returns an instance that already exists. Construction registers the model as a receiver of
 * package broadcasts, while the grid is made later on first request.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.model.s.launcher.util.MainThreadInitializedObject;

/** The launcher's process-wide state: its model and icon cache. */
public class LauncherAppState {
    public static final MainThreadInitializedObject<LauncherAppState> INSTANCE =
            new MainThreadInitializedObject<>(LauncherAppState::new);

    private final Context mContext;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private DynamicGrid mDynamicGrid;

    private LauncherAppState(Context context) {
        mContext = context;
        mIconCache = new IconCache(context);
        mModel = new LauncherModel(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry package: URIs, so without this scheme the filter would match
        // none of the three actions.
        filter.addDataScheme("package");
        context.registerReceiver(mModel, filter);
    }

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE.getNoCreate();
    }

    public Context getContext() {
        return mContext;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    /**
     * Synchronized so callers on different threads share one DynamicGrid instead of each making
     * their own.
     */
    public synchronized DynamicGrid getDynamicGrid() {
        if (mDynamicGrid == null) mDynamicGrid = new DynamicGrid(mContext);
        return mDynamicGrid;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
