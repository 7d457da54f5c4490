/*
 * Runs tasks on one shared background thread, so submitted runnables run one at a time in
 * submission order. execute and run behave identically.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
