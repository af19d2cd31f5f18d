/*
 * Loader error thrower for a DASH media source: it calls maybeThrowError on the source's a_13 with
 * Integer.MIN_VALUE, then throws the IOException held in a_14 if it is set.
 */
package app.support;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;

public final class DashSourceErrorHandler implements LoaderErrorThrower {

    public final DashMediaSource source;

    public DashSourceErrorHandler(DashMediaSource dashMediaSource) {
        this.source = dashMediaSource;
    }

    @Override
    public void maybeThrowError() throws IOException {
        // Anything this call throws propagates before the stored a_14 error is checked.
        this.source.a_13.maybeThrowError(Integer.MIN_VALUE);
        IOException fatalError = this.source.a_14;
        if (fatalError != null) {
            throw fatalError;
        }
    }
}
