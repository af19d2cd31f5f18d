package app.support;

import androidx.camera.camera2.internal.FocusMeteringControl;

/**
 * Hands the follow-up task for the given value over to the control's executor.
 */
public final class FocusMeteringRunnable implements Runnable {
    public final androidx.camera.camera2.internal.FocusMeteringControl control;
    public final long timestampNanos;

    public FocusMeteringRunnable(androidx.camera.camera2.internal.FocusMeteringControl control, long timestampNanos) {
        this.control = control;
        this.timestampNanos = timestampNanos;
    }

    @Override
    public final void run() {
        // Only the hop onto the control's executor happens here; the focus metering task itself
        // runs later on that executor.
        control.mExecutor.execute(new FocusMeteringTask(control, timestampNanos));
    }


}
