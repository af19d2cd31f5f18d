/*
 * Singleton provider whose get creates a fresh single-thread scheduled executor on every call, so
 * callers never share one.
 */
package app.support;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.concurrent.Executors;

public final class SchedulerProvider implements Provider {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    @Override
    public final Object get() {
        int i = GaugeManager.a;
        return Executors.newSingleThreadScheduledExecutor();
    }
}
