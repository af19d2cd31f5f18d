/*
 * Runnable that queues a SourceTimeoutTask for the given completer on the recorder's sequential
 * executor, so that task runs in order with the other work on that executor.
 */
package app.support;

import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class RecorderCompletionTask implements Runnable
{
    public final CallbackToFutureAdapter.Completer completer;
    public final Recorder recorder;

    public RecorderCompletionTask(final Recorder recorder, final CallbackToFutureAdapter.Completer completer) {
        this.recorder = recorder;
        this.completer = completer;
    }

    @Override
    public final void run() {
        final Recorder recorder = this.recorder;
        final CallbackToFutureAdapter.Completer completer = this.completer;
        final Executor sequentialExecutor = recorder.mSequentialExecutor;
        sequentialExecutor.execute(new SourceTimeoutTask(completer));
    }
}
