package app.support;

import com.google.android.datatransport.runtime.time.WallTimeClock;

public final class DefaultClockProvider implements Provider2 {
    @Override
    public Object get() {
        // Returns a new DefaultClock on every call; nothing is cached.
        return new WallTimeClock();
    }
}
