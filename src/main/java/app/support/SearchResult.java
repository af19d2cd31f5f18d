/*
 * Holds a BillingResult together with a raw list of entries. The list can be null.
 */
package app.support;

import androidx.annotation.Nullable;

import java.util.List;

public final class SearchResult {
    public final BillingResult source;

    @Nullable
    public final List entries;

    public SearchResult(final BillingResult source, @Nullable final List entries) {
        this.entries = entries;
        this.source = source;
    }

}
