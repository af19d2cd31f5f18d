// Stands in for the object ConfigWrapper holds; no member of it is used.
package app.support;

public final class ConfigSource {
}
