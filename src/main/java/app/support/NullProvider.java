/*
 * A shared singleton provider whose get always returns null; it has no state, so one instance
 * serves every caller.
 */
package app.support;

import com.google.firebase.inject.Provider;

public final class NullProvider implements Provider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        return null;
    }
}
