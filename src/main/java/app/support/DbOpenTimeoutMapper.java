/*
 * Mapper that never returns a value: applying it to a Throwable throws a SynchronizationException
 * reporting a db-open timeout, with the input as its cause.
 */
package app.support;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class DbOpenTimeoutMapper implements ResultMapper {
	public static final DbOpenTimeoutMapper INSTANCE = new DbOpenTimeoutMapper();

	@Override
	public final Object apply(Object input) {
		Throwable cause = (Throwable) input;
		throw new SynchronizationException("Timed out while trying to open db.", cause);
	}
}
