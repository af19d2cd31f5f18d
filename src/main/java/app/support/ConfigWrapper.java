/*
 * Holds one ConfigSource reference, fixed at construction.
 */
package app.support;

public final class ConfigWrapper {

    public final ConfigSource config;

    public ConfigWrapper(ConfigSource config1) {
        this.config = config1;
    }

}
