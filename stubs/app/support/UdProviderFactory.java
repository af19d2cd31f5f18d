// Stands in for the class of DefaultsHolder2's shared default factory; no member of it is used.
package app.support;

public final class UdProviderFactory {
}
