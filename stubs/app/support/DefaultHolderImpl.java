// Stands in for the default implementation that DefaultHolder shares as DEFAULT_INSTANCE in the
// ExoPlayer copies (the HLS chunk source's default extractor factory there); the copies call no
// member of it.
package app.support;

public final class DefaultHolderImpl implements DefaultHolder {
}
