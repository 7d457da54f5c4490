/*
 * Logs any throwable at error level under the tag Launcher, with its stack trace.
 */
package app.log;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable e) {
        Log.e("Launcher", "caught", e);
    }
}
