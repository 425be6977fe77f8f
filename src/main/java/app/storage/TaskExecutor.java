package app.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one executor: work runs on a background pool, UI updates are posted to the main thread.
 */
public class TaskExecutor {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on a worker thread. */
    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
