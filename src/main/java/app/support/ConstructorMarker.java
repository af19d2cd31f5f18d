package app.support;

/**
 * Only takes a marker argument; it keeps no state at all.
 */
public final class ConstructorMarker {
    public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
