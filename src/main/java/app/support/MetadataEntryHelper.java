/*
 * Metadata entry helpers that read nothing from the entry: applyTo leaves the builder unchanged
 * and both getters return null.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.Format;

public abstract class MetadataEntryHelper {
    public static void applyTo(Metadata.Entry entry, MediaMetadata.Builder mediaMetadataBuilder) {
    }

    @Nullable
    public static byte[] getEntryBytes(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static Format getPictureFrame(Metadata.Entry entry) {
        return null;
    }
}
