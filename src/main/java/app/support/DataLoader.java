/*
 * Reads a whole DataSpec through a DataSourceWrapper into an in-memory byte array, grows the array
 * as needed and records a start timestamp when it is built. After load, data holds the bytes read,
 * followed by any unused capacity. The wrapper's upstream is closed whether reading succeeds or
 * throws.
 */
package app.support;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

public final class DataLoader implements Loadable {
   public final DataSourceWrapper dataSource;
   public final DataSpec dataSpec;
   @Nullable
   public byte[] data;
   public final long startTimeMs;

   public DataLoader(DataSpec dataSpec, UpstreamDataSource upstream) {
      startTimeMs = LoadEventInfo.newTimestamp();
      this.dataSpec = dataSpec;
      this.dataSource = new DataSourceWrapper(upstream);
   }

   @Override
   public void cancelLoad() {
   }

   @Override
   public void load() throws IOException {
      DataSourceWrapper source = this.dataSource;
      // Resetting the count makes a repeated load write from offset zero again.
      source.bytesRead = 0L;
      try {
         source.open(this.dataSpec);
         int readCount = 0;

         while(true) {
            // A read result of -1 ends the loop. Any other result leads to another read.
            if (readCount == -1) {
               break;
            }

            int offset = (int)this.dataSource.bytesRead;
            byte[] current = this.data;
            if (current == null) {
               this.data = new byte[1024];
            } else if (offset == current.length) {
               // Doubles capacity, for example from 1024 to 2048 once 1024 bytes have been read.
               this.data = Arrays.copyOf(current, current.length * 2);
            }

            DataSourceWrapper reader = this.dataSource;
            byte[] buffer = this.data;
            readCount = reader.read(buffer, offset, buffer.length - offset);
         }
      } finally {
         DataSourceWrapper closing = this.dataSource;
         if (closing != null) {
            try {
               // Closes the upstream directly and swallows close errors, so an exception thrown
               // while reading is not replaced by one from closing.
               closing.upstream.close();
            } catch (IOException e) {
               // errors while closing are ignored
            }
         }
      }

   }
}
