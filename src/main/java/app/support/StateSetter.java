/*
 * Supplier whose get sets the store state of the session at index to 5 and returns null.
 */
package app.support;

public final class StateSetter implements ValueSupplier {
    public final ExtractorSessionStore slots;
    public final int index;

    public StateSetter(ExtractorSessionStore slots, int index) {
        this.slots = slots;
        this.index = index;
    }

    @Override
    public final Object get() {
        slots.getSession(index).store.state = 5;
        return null;
    }
}
