package app.support;

/**
 * Has no members. Implementing it adds no behaviour.
 */
public interface EmptyMarker2 {
    // Marker interface for empty type
}
