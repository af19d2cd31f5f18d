/*
 * Wraps one TimeRange configuration; NONE is a constant zero.
 */
package app.support;

public final class ConfigHolder {
    public final TimeRange config;
    public static final int NONE = 0;

    public ConfigHolder(TimeRange config) {
        this.config = config;
    }
}
