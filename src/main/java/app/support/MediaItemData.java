/*
 * Mutable holder for an optional media Uri, extras Bundle and media type string.
 */
package app.support;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class MediaItemData {
    @Nullable
    public Uri uri;

    @Nullable
    public Bundle extras;

    @Nullable
    public String mediaType;

}
