/*
 * Click handler for the second timer option on the camera screen. It sets the record duration to
 * five seconds, rebuilds the record timer, restarts the hide-controls timer, and highlights the
 * second option while resetting the first and third to the plain clock icon and white text.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class TimerSelectClickListener implements View.OnClickListener {
    public final CameraFragment host;

    public TimerSelectClickListener(CameraFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment host = this.host;
        int defaultMode = CameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Set before createRecordTimer so the rebuilt timer uses 5 seconds.
        host.recordDurationSec = 5;
        host.createRecordTimer();
        // When the flag is set, it is cleared and the running timer cancelled before the restart;
        // otherwise the timer just starts.
        if (host.isTimerActive) {
            host.isTimerActive = false;
            host.hideControlsTimer.cancel();
            host.hideControlsTimer.start();
        } else {
            host.hideControlsTimer.start();
        }
        ((ImageView) host.findViewCached(R.id.ln_timer_select_2_img)).setImageResource(R.drawable.ic_clock_fill);
        ((TextView) host.findViewCached(R.id.ln_timer_select_2_text)).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.yellow, null));
        ((ImageView) host.findViewCached(R.id.ln_timer_select_1_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) host.findViewCached(R.id.ln_timer_select_1_text)).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
        ((ImageView) host.findViewCached(R.id.ln_timer_select_3_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) host.findViewCached(R.id.ln_timer_select_3_text)).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
    }
}
