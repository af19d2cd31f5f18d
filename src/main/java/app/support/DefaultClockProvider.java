/*
 * Provider that returns a new WallTimeClock on every get call.
 */
package app.support;

import com.google.android.datatransport.runtime.time.WallTimeClock;
import javax.inject.Provider;

public final class DefaultClockProvider implements Provider {
    @Override
    public Object get() {
        return new WallTimeClock();
    }
}
