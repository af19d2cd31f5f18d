/*
 * Success callback that prunes the cache. It deletes each cached file whose name is not in the
 * received list and whose stored version differs from the current version.
 */
package app.support;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StaleFileCleaner implements ResultCallback2 {
    public final CacheManager cache;

    @Override
    public final void onSuccess(Object obj) {
        CacheManager cache = this.cache;
        List set = (List) obj;
        int releaseVersion = cache.versionProvider.getVersion();
        Iterator allFileIterator = ((ArrayList<File>) cache.getAllFiles()).iterator();
        while (true) {
            File file;
            do {
                if (!allFileIterator.hasNext()) {
                    return;
                }
                file = (File) allFileIterator.next();
            } while (set.contains(file.getName()) || CacheManager.readVersion(file, true) == releaseVersion);
            CacheManager.delete(file);
        }
    }

    public StaleFileCleaner(CacheManager cacheManager) {
        this.cache = cacheManager;
    }
}
