/*
 * Maps a lock timeout to a SynchronizationException; apply always throws, with its argument as the
 * cause, and never returns.
 */
package app.support;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class TimeoutExceptionMapper implements CursorMapper {
    public static final TimeoutExceptionMapper INSTANCE = new TimeoutExceptionMapper();

    @Override
    public final Object apply(Object obj) {
        throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
    }
}
