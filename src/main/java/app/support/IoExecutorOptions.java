/*
 * Reads the IO executor option from a CameraX IoConfig.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public abstract class IoExecutorOptions {
    public static @NonNull
    Executor getIoExecutor(IoConfig io) {
        return io.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }

    /**
     * Returns the given executor when the option is not set in the config.
     */
    public static @Nullable
    Executor getIoExecutor(IoConfig io, Executor executor) {
        return io.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, executor);
    }
}
