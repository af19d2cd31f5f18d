/*
 * Passes load-task callbacks on to a DashMediaSource. Each callback casts the loadable to
 * ParsedLoadTask, so only such tasks may be given to it. Completion and error build a
 * LoadEventData from the task's id, data spec and type, plus the wrapper's last URI, last headers
 * and bytes read, before handing it to the media source.
 */
package app.support;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.Objects;

public final class DashLoadCallback implements LoadTaskCallback {
    public final DashMediaSource mediaSource;

    public DashLoadCallback(DashMediaSource mediaSource, DashMediaSource.Factory access) {
        this.mediaSource = mediaSource;
    }

    @Override
    public void onLoadCompleted(LoadableTask loadable, long elapsedMs, long durationMs) {
        ParsedLoadTask task = (ParsedLoadTask) loadable;
        DashMediaSource dashMediaSource = this.mediaSource;
        Objects.requireNonNull(dashMediaSource);
        DataSourceWrapper dataSource;
        LoadEventData eventData = new LoadEventData(task.loadTaskId, task.dataSpec,
                (dataSource = task.dataSource).lastUri, dataSource.lastHeaders, elapsedMs, durationMs,
                dataSource.bytesRead);
        Objects.requireNonNull(dashMediaSource.a_24);
        dashMediaSource.b_6.g(eventData, task.type);
        // The task result is unboxed as a Long, so a null result throws here. The elapsed time is
        // subtracted before the value is passed on: a result of 5000 with elapsedMs 120 passes
        // 4880.
        dashMediaSource.y((Long) task.result - elapsedMs);
    }

    @Override
    public void onLoadCanceled(LoadableTask loadable, long elapsedMs, long durationMs, boolean released) {
        ParsedLoadTask task = (ParsedLoadTask) loadable;
        // Cancellation builds no event here; the task and both timings go straight to the media
        // source.
        this.mediaSource.w(task, elapsedMs, durationMs);
    }

    @Override
    public LoadErrorDecision onLoadError(LoadableTask loadable, long elapsedMs, long durationMs, IOException ex,
                                         int errorCount) {
        ParsedLoadTask task = (ParsedLoadTask) loadable;
        DashMediaSource dashMediaSource = this.mediaSource;
        DataSourceWrapper dataSource;
        // The event is reported together with the exception and true before the media source
        // receives the exception itself.
        dashMediaSource.b_6.k(new LoadEventData(task.loadTaskId, task.dataSpec,
                (dataSource = task.dataSource).lastUri, dataSource.lastHeaders, elapsedMs, durationMs,
                dataSource.bytesRead), task.type, ex, true);
        Objects.requireNonNull(dashMediaSource.a_24);
        dashMediaSource.x(ex);
        return Loader.b;
    }
}
