/*
 * When run, fails a CallbackToFutureAdapter future with a TimeoutException saying the source did
 * not become non-streaming; if the future has already completed, setException returns false and
 * changes nothing.
 */
package app.support;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.TimeoutException;

public final class SourceTimeoutTask implements Runnable {
  public final CallbackToFutureAdapter.Completer completer;

  public SourceTimeoutTask(CallbackToFutureAdapter.Completer completer) {
    this.completer = completer;
  }

  @Override
  public final void run() {
    CallbackToFutureAdapter.Completer completer2 = this.completer;
    QualitySelector qualitySelector = Recorder.DEFAULT_QUALITY_SELECTOR;
    completer2.setException(new TimeoutException("The source didn't become non-streaming."));
  }
}
