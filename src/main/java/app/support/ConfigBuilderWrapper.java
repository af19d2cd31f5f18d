/*
 * Wraps a Config.Builder; each build call delegates to that builder's build.
 */
package app.support;

public final class ConfigBuilderWrapper {
    public final Config.Builder builder;

    public ConfigBuilderWrapper(Config.Builder builder) {
        this.builder = builder;
    }

    public Config build() {
        return this.builder.build();
    }
}
