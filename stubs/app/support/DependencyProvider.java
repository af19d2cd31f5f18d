// Stands in for the module LazySingleton reads its configuration from (only the field it reads).
package app.support;

public final class DependencyProvider {
    public Object config;
}
