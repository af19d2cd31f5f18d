/*
 * Holds a single DashMediaSource; the constructor's factory argument is not kept.
 */
package app.support;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashSourceHolder {

    public final DashMediaSource mediaSource;

    public DashSourceHolder(DashMediaSource mediaSource, DashMediaSource.Factory factory){
        this.mediaSource = mediaSource;
    }
}
