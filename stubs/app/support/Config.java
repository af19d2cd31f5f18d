// Stands in for the data source that ConfigBuilderWrapper (the ExoPlayer copies' HLS data-source
// factory) builds, and for its Builder, the factory the wrapper holds (ExoPlayer's DataSource and
// DataSource.Factory under the copy's names); the wrapper calls only build().
package app.support;

public interface Config {
    interface Builder {
        Config build();
    }
}
