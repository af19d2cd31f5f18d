/*
 * Holds the sessions known to an extraction store, keyed by integer id. getSession looks a session
 * up and throws an ErrorCodeException carrying the id when none exists. runLocked runs a supplied
 * action while holding the store's single ReentrantLock; the HashMap of sessions has no locking of
 * its own, so shared access relies on that lock. getPackName pulls the first pack name out of an
 * incoming Bundle.
 */
package app.support;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractorSessionStore {
    public static final TagLogger logger;
    public final CacheManager extractorStore;
    public final SessionHandle sessionStateProvider;
    public final ResettableValueMap packStateStore;
    public final ReentrantLock lock;
    public final Map sessionsById;

    public ExtractorSessionStore(final CacheManager extractorStore, final SessionHandle sessionStateProvider, final ResettableValueMap packStateStore, final SessionHandle sessionStateProvider2) {
        this.extractorStore = extractorStore;
        this.sessionStateProvider = sessionStateProvider;
        this.packStateStore = packStateStore;
        // Starts empty; a plain HashMap gives no thread safety by itself.
        this.sessionsById = new HashMap();
        this.lock = new ReentrantLock();
    }

    public static String getPackName(final Bundle bundle) {
        final List stringArrayList;
        // A missing list and an empty list both fall through to the exception below; with several
        // names only the first is returned.
        if ((stringArrayList = bundle.getStringArrayList("pack_names")) != null && !stringArrayList.isEmpty()) {
            return (String) stringArrayList.get(0);
        }
        throw new ErrorCodeException("Session without pack received.");
    }

    public final ViewSpec getSession(final int i) {
        // The int id is boxed to an Integer to match the map's keys.
        final ViewSpec obj = (ViewSpec) this.sessionsById.get(i);
        if (obj != null) {
            return obj;
        }
        final Object[] array = { i };
        // For example, id 7 gives "Could not find session 7 while trying to get it".
        final String string = String.format("Could not find session %d while trying to get it", array);
        final ErrorCodeException ex = new ErrorCodeException(string, i);
        throw ex;
    }

    public final Object runLocked(final ValueSupplier action) {
        try {
            this.lock.lock();
            // The action's result, which may be null, is returned, and the finally block releases
            // the lock even if the action throws.
            return action.get();
        } finally {
            this.lock.unlock();
        }
    }

    static {
        // Tag used for every log line written through this logger.
        logger = new TagLogger("ExtractorSessionStoreView");
    }
}
