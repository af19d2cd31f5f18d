/*
 * Shared factory that names every new thread "AssetPackBackgroundExecutor"; other thread settings
 * are inherited from the creating thread.
 */
package app.support;

import java.util.concurrent.ThreadFactory;

public final class AssetThreadFactory implements ThreadFactory {
    public static final AssetThreadFactory INSTANCE = new AssetThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
