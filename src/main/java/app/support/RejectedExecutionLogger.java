/*
 * Rejection handler for a ThreadPoolExecutor that only logs an error under the CameraExecutor tag.
 */
package app.support;

import androidx.camera.core.CameraExecutor;
import androidx.camera.core.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedExecutionLogger implements RejectedExecutionHandler {

    public static final RejectedExecutionLogger INSTANCE = new RejectedExecutionLogger();

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // The rejected task is neither run nor rethrown, so apart from this log it is dropped
        // silently.
        Logger.e("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
