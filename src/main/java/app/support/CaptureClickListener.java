package app.support;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The capture button: while recording it ends the recording at once; otherwise it switches the
 * controls to the capture state and starts the countdown, at whose end recording starts.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final WaterfallCameraFragment fragment;

    public CaptureClickListener(WaterfallCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment fragment = this.fragment;
        fragment.captureAnimator.start();
        if (fragment.isRecording) {
            CountDownTimer recordTimer = fragment.recordTimer;
            if (recordTimer != null) {
                recordTimer.cancel();
                recordTimer.onFinish();
            }
        } else {
            new WaterfallViewUpdater(fragment).run();
            CountDownTimer countdownTimer = fragment.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.start();
            }
        }
    }
}
