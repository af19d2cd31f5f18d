package app.support;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.WakeLockHolder;

/** A {@link OnCompleteListener} that releases the wake lock for the {@link Intent}. */
public final class WakeLockReleaser implements OnCompleteListener {

  public final Intent wakefulIntent;

  public WakeLockReleaser(Intent intent) {
    this.wakefulIntent = intent;
  }

  @Override
  public final void onComplete(Task task) {
    // Runs on any completion, whether the task succeeded, failed or was cancelled.
    WakeLockHolder.completeWakefulIntent(wakefulIntent);
  }
}
