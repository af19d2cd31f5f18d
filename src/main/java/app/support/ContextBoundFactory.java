/*
 * Provider that, on each get, casts its delegate to ContextProvider, asks it for a Context and
 * wraps that in a new ServiceOptions; a delegate of another type makes the cast fail.
 */
package app.support;

import android.content.Context;

public final class ContextBoundFactory implements ValueProvider {
    public final ValueProvider delegate;

    public ContextBoundFactory(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    public final Object provide() {
        Context context = ((ContextProvider) delegate).getContext();
        return new ServiceOptions(context);
    }
}
