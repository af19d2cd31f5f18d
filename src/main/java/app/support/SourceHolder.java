/*
 * An immutable holder for a single UriLoaderHolder reference.
 */
package app.support;

public final class SourceHolder {
    public final UriLoaderHolder delegate;

    public SourceHolder(UriLoaderHolder delegate) {
        this.delegate = delegate;
    }

}
