// Stands in for the class of SharedInstances' one shared instance; no member of it is used.
package app.support;

public final class SharedInstanceHolder {
}
