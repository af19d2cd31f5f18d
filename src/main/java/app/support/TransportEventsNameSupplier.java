/*
 * Supplies the same fixed events name string on every get call.
 */
package app.support;

import javax.inject.Provider;

public final class TransportEventsNameSupplier implements Provider {
    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
