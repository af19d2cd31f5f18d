/*
 * Clock that reports wall-clock time as epoch milliseconds from System.currentTimeMillis.
 */
package app.support;

import com.google.android.datatransport.runtime.time.Clock;

public class SystemClock2 implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
