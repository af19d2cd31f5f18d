/*
 * Holds one HeldService that is passed at construction and never changes afterwards.
 */
package app.support;

public final class ServiceHolder {
    public final HeldService service;

    public ServiceHolder(int i, HeldService service) {
        this.service = service;
    }
}
