/*
 * Runs work on one shared background thread, then posts done to the main thread. Because the
 * executor has a single thread, tasks run one at a time in submission order.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdCallback {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runAsync(Runnable work, Runnable done) {
        EXECUTOR.execute(() -> {
            // If work throws, done is never posted.
            work.run();
            MAIN.post(done);
        });
    }
}
