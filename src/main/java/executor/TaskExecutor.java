/*
 * Runs submitted tasks in the background on one shared worker thread. Because the executor has a
 * single thread, tasks run one at a time, in the order they were submitted.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * Created when the class loads and never shut down, so every caller shares this one thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
