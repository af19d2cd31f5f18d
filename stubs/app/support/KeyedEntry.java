// Stands in for the interface KeyedValue implements; KeyedValue overrides no member of it.
package app.support;

public interface KeyedEntry {
}
