package app.support;

/**
 * Returns the same constant name string on every call.
 */
public final class TransportEventsNameSupplier implements Provider2 {
    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
