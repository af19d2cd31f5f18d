/*
 * Static helper whose adaptOrNull returns null for every input, including non-null factories.
 */
package app.support;

import androidx.annotation.Nullable;

public abstract class ListenerUtil {

    @Nullable
    public static MediaTrack.Factory adaptOrNull(@Nullable MediaTrack.Factory factory) {
        return null;
    }
}
