// Stands in for the class of SharedHolder's one shared instance; no member of it is used.
package app.support;

public final class SharedInstance {
}
