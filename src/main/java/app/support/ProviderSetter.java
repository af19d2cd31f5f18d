/*
 * Runnable that, when run, sets a Firebase OptionalProvider's value to the captured provider, so
 * the hand-off happens on whatever executor runs it. Both references are fixed at construction, so
 * each instance always sets the same provider.
 */
package app.support;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Provider;

public final class ProviderSetter implements Runnable {
    public final OptionalProvider optionalProvider;
    public final Provider provider;

    public ProviderSetter(OptionalProvider optionalProvider, Provider provider) {
        this.optionalProvider = optionalProvider;
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OptionalProvider optionalProvider = this.optionalProvider;
        Provider provider = this.provider;
        int i = ComponentRuntime.a;
        optionalProvider.set(provider);
    }
}
