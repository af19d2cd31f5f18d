/*
 * Forwards successful task results to a callback on a given executor. Failed tasks are dropped,
 * and so are all results once no listener is set.
 */
package app.support;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ThrottledListener implements AdsResultListener {

   public final Object lock = new Object();
   public final Executor executor;
   @GuardedBy("lock")
   @Nullable
   public final ResultCallback2 listener;

   @Override
   public final void onResult(CompletableTask task) {
      // Unsuccessful tasks are ignored entirely, with no callback.
      if (task.isSuccessful()) {
         // The lock covers only the null check; the runnable is posted outside it.
         synchronized (lock) {
            if (listener == null) {
               return;
            }
         }

         // The work runs on the executor, not the thread that delivered the result.
         executor.execute(new SuccessCallbackRunnable(this, task));
      }

   }

   public ThrottledListener(Executor executor, ResultCallback2 listener) {
      this.executor = executor;
      this.listener = listener;
   }
}
