/*
 * Posts work either to the main thread's looper or to one shared background thread. The background
 * thread runs tasks one at a time in the order they were submitted.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
