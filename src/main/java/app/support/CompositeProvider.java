/*
 * javax.inject Provider that builds a new CctTransportRuntime on every get() from five other
 * providers: two Clock providers, a SessionMarker provider, an EventStore provider and a
 * TaskDependencies provider.
 */
package app.support;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class CompositeProvider implements Provider {
    public final Provider<Clock> firstProvider;
    public final Provider<Clock> secondProvider;
    public final Provider<SessionMarker> thirdProvider;
    public final Provider<EventStore> fourthProvider;
    public final Provider<TaskDependencies> fifthProvider;

    public CompositeProvider(Provider<Clock> firstProvider, Provider<Clock> secondProvider, Provider<SessionMarker> thirdProvider, Provider<EventStore> fourthProvider, Provider<TaskDependencies> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider once, in constructor order, so the runtime gets whatever
        // those providers hand out at that moment; the two Clock arguments keep their positions.
        return new CctTransportRuntime(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
