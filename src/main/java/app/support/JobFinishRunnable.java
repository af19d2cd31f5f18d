/*
 * Runnable that tells a JobInfoSchedulerService its job is finished, passing false for the
 * reschedule flag so the job is not rescheduled.
 */
package app.support;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable {
   public final JobInfoSchedulerService service;
   public final JobParameters params;

   public JobFinishRunnable(final JobInfoSchedulerService service, final JobParameters params) {
      this.service = service;
      this.params = params;
   }

   @Override
   public final void run() {
      service.jobFinished(params, false);
   }
}
