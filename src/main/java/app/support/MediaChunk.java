/*
 * Abstract chunk that passes data type 1 to its base, requires a non-null format and records the
 * index of its last sample, from which the next index is derived.
 */
package app.support;

import com.google.android.exoplayer2.upstream.DataSource;

import androidx.annotation.Nullable;

import java.util.Objects;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class MediaChunk extends MediaChunkBase {
   public final long lastSampleIndex;

   public MediaChunk(DataSource source, DataSpec dataSpec, Format format, int selectionReason, @Nullable Object selectionData, long startTime, long endTime, long lastSampleIndex) {
      super(source, dataSpec, 1, format, selectionReason, selectionData, startTime, endTime);
      // The check runs after the super call, so a null format throws NullPointerException only
      // once the base constructor has run.
      Objects.requireNonNull(format);
      this.lastSampleIndex = lastSampleIndex;
   }

   public long getNextChunkIndex() {
      long index = this.lastSampleIndex;
      // -1 is returned as is. Any other value is advanced by one, so a last index of 9 gives 10.
      return index != -1L ? 1L + index : -1L;
   }

   public abstract boolean isLoadFinished();
}
