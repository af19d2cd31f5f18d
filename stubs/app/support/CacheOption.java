// Stands in for Glide's com.bumptech.glide.load.Option, whose defaultValue, cacheKeyUpdater, key
// and keyBytes are private in the served Glide. Only the fields GlideOptions reads.
package app.support;

public final class CacheOption<T> {
    public T defaultValue;
    public DigestUpdater<T> digestUpdater;
    public String controllerTag;
    public volatile byte[] refBytes;
}
