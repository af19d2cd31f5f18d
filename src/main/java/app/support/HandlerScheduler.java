/*
 * Worker that posts each Runnable as a Message on one Handler and tags it with itself, so dispose
 * can remove all pending work in one call. After disposal, schedule returns a no-op disposable
 * instead of posting.
 */
package app.support;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Schedules work on an Android Handler.
 */
public final class HandlerScheduler extends SchedulerWorker {
  public final Handler handler;
  public final boolean async;

  public volatile boolean disposed;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @SuppressLint("NewApi")
  @Override
  public Disposable2 schedule(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(unit, "unit == null");

    if (disposed) {
      return NoOpDisposable.INSTANCE;
    }

    HandlerDisposable scheduled = new HandlerDisposable(handler, run);

    Message message = Message.obtain(handler, scheduled);
    message.obj = this; // Used as token for batch disposal of this worker's runnables.

    if (async) {
      // Asynchronous messages are not held back by synchronization barriers in the Handler's
      // queue.
      message.setAsynchronous(true);
    }

    // The delay is converted to milliseconds; for example, 2 seconds becomes 2000.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    // dispose may run on another thread between the first check and the send; this second check
    // removes a message that slipped in.
    if (disposed) {
      handler.removeCallbacks(scheduled);
      return NoOpDisposable.INSTANCE;
    }

    return scheduled;
  }

  @Override
  public void dispose() {
    disposed = true;
    handler.removeCallbacksAndMessages(this /* token */);
  }

}
