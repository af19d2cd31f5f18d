/*
 * Loads a whole data spec into memory as one byte array. load opens the source, reads in
 * 16384-byte steps into a growing buffer, and at the end copies exactly the bytes read into data.
 * cancelLoad sets a volatile flag that ends the read loop and leaves data unset.
 */
package app.support;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

public final class ByteArrayDataLoader extends MediaChunkBase {
    private static final int READ_GRANULARITY = 16384;
    public volatile boolean canceled;
    public byte[] data;
    public byte[] buffer;

    public ByteArrayDataLoader(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            byte[] buffer) {
        super(
                dataSource,
                dataSpec,
                3,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        // A null buffer starts empty, and the first ensureCapacity call then grows it.
        this.buffer = buffer == null ? Util.EMPTY_BYTE_ARRAY : buffer;
    }

    /**
     * Grows by one step whenever fewer than 16384 bytes remain past length. An empty buffer at
     * length 0 becomes 16384 bytes, and after 16384 bytes have been read it becomes 32768. One
     * step is enough because each read asks for at most 16384 bytes.
     */
    public final void ensureCapacity(int length) {
        if (this.buffer.length < length + READ_GRANULARITY) {
            this.buffer = Arrays.copyOf(buffer, buffer.length + READ_GRANULARITY);
        }
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);

            int result = 0;
            for (int bytesRead = 0; bytesRead != -1 && !this.canceled; ) {
                this.ensureCapacity(result);
                bytesRead = this.dataSource.read(this.buffer, result, READ_GRANULARITY);
                if (bytesRead != -1) {
                    result += bytesRead;
                }
            }

            if (!this.canceled) {
                // Trims the buffer to the bytes actually read, so data.length equals the total.
                this.data = Arrays.copyOf(this.buffer, result);
            }
        } finally {
            // Close errors are swallowed so they cannot hide an exception from open or read.
            if (this.dataSource != null) {
                try {
                    this.dataSource.close();
                } catch (IOException ignored) {
                }
            }

        }

    }
}
