// Stands in for the service ServiceHolder keeps; no member of it is used.
package app.support;

public final class HeldService {
}
