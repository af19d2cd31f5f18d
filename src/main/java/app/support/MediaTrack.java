/*
 * Data source for one media track that also exposes a name, an index and optional init data. Its
 * Factory builds tracks by index and may chain to a next factory.
 */
package app.support;

import androidx.annotation.Nullable;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaTrack extends DataSource {
    String getName();
    int getIndex();
    @Nullable
    RtpTcpDataSource getDrmInitData();


    interface Factory {
        MediaTrack createTrack(int index) throws IOException;

        @Nullable
        Factory getNextFactory();
    }
}
