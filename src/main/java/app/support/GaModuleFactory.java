/*
 * A dependency-injection provider that builds a new DependencyHolder on every get call. The
 * context and the two clocks are each fetched from their own provider at that moment.
 */
package app.support;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class GaModuleFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> firstDependencyProvider;
    public final Provider<Clock> secondDependencyProvider;

    public GaModuleFactory(Provider<Context> contextProvider2, Provider<Clock> firstDependencyProvider2, Provider<Clock> secondDependencyProvider2) {
        this.contextProvider = contextProvider2;
        this.firstDependencyProvider = firstDependencyProvider2;
        this.secondDependencyProvider = secondDependencyProvider2;
    }

    @Override
    public Object get() {
        // The arguments are positional, so the two clock providers must be wired in the order the
        // DependencyHolder constructor expects.
        return new DependencyHolder(this.contextProvider.get(), this.firstDependencyProvider.get(), this.secondDependencyProvider.get());
    }
}
