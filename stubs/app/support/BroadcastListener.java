// Stands in for the Play Core logger a BroadcastRegistrar holds (internal.ag, an R8 name of Play
// Core 1.9.0); the registrar uses no member of it.
package app.support;

public interface BroadcastListener {
}
