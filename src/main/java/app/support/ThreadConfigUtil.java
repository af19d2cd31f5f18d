/*
 * Reads the background executor option from a CameraX ThreadConfig.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public abstract class ThreadConfigUtil {

    @Nullable
    public static Executor setBackgroundExecutor(@NonNull ThreadConfig threadConfig, @Nullable Executor executor) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }

    @NonNull
    public static Executor getBackgroundExecutor(@NonNull ThreadConfig threadConfig) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
