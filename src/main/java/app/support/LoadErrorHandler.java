/*
 * Reacts to a load error by resetting the shared SourceLoader under its lock, so the reset cannot
 * interleave with other holders.
 */
package app.support;

import java.io.IOException;

public class LoadErrorHandler extends ChunkLoader {
    public final SourceLoader loader;
    public LoadErrorHandler(SourceLoader loader, LoaderCallback callback) {
        super(callback);
        this.loader = loader;
    }

    @Override
    public void onLoadError(IOException e) {
        synchronized (this.loader.lock) {
            this.loader.reset();
        }
    }
}
