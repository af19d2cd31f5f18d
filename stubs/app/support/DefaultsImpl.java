// Stands in for the class of Defaults' one shared constant (DEFAULT_INSTANCE); Defaults declares
// no member, so it has none.
package app.support;

public final class DefaultsImpl implements Defaults {
}
