/*
 * Runnable that, when run, calls z(false) on the held DashMediaSource.
 */
package app.support;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashRefreshTask implements Runnable {
    public final DashMediaSource mediaSource;

    public DashRefreshTask(DashMediaSource dashMediaSource) {
        this.mediaSource = dashMediaSource;
    }

    @Override
    public final void run() {
        this.mediaSource.z(false);
    }
}
