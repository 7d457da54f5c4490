/*
 * Marks WindowUtils as initialized by setting its static flag, whatever context or kind the
 * runnable was built with.
 */
package androidx.profileinstaller;

import android.content.Context;

import util.WindowUtils;

public final class WindowUtilsInitializer implements Runnable {
    public final Context context;
    public final int kind;

    public WindowUtilsInitializer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        WindowUtils.initialized = true;
    }
}
