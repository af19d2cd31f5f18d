/*
 * Static helpers that pass a Runnable, a Runnable with a result value, or a Callable to the
 * matching submit overload of a Guava ListeningExecutorService, and return the future as a plain
 * Future.
 */
package app.support;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class ListeningExecutorSubmits {
    public static Future submitRunnable(ListeningExecutorService listeningExecutorService, Runnable runnable) {
        return listeningExecutorService.submit(runnable);
    }

    /**
     * The returned future completes with obj once the runnable finishes.
     */
    public static Future submitRunnableWithResult(ListeningExecutorService listeningExecutorService, Runnable runnable, Object obj) {
        return listeningExecutorService.submit(runnable, obj);
    }

    public static Future submitCallable(ListeningExecutorService listeningExecutorService, Callable callable) {
        return listeningExecutorService.submit(callable);
    }
}
