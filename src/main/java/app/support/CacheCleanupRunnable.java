/*
 * Walks each pack directory from the CacheManager, pruning it and then its children. When a
 * directory's latest version is outdated, it marks that version with an empty stale.tmp file.
 */
package app.support;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class CacheCleanupRunnable implements Runnable {
    public final CacheManager cache;

    public CacheCleanupRunnable(CacheManager cacheManager) {
        this.cache = cacheManager;
    }

    @Override
    public final void run() {
        CacheManager cacheManager = this.cache;
        for (File file : (ArrayList<File>) cacheManager.listPackDirectories()) {
            // A null from listFiles means the path is not a readable directory, so it is skipped.
            if (file.listFiles() != null) {
                CacheManager.pruneDirectory(file);
                long version = CacheManager.findLatestVersion(file, false);
                // Applies when the latest version found differs from the provider's current
                // version; the marker goes into that version's subdirectory.
                if (cacheManager.stalenessProvider.currentVersion() != version) {
                    File file2 = new File(new File(file, String.valueOf(version)), "stale.tmp");
                    try {
                        file2.createNewFile();
                    } catch (IOException e) {
                        // A marker that cannot be written is only logged, and pruning of the
                        // children still runs.
                        CacheManager.logger.error("Could not write staleness marker.");
                    }
                }
                for (File file3 : file.listFiles()) {
                    CacheManager.pruneDirectory(file3);
                }
            }
        }
    }
}
