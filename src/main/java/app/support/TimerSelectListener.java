/*
 * Click handler for the third timer option in the camera fragment. It sets a 10-second delay,
 * rebuilds the countdown timer and starts adjustTimer. It then marks option 3 as selected with the
 * filled clock icon and yellow text, and resets options 1 and 2 to the plain icon and white text.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class TimerSelectListener implements View.OnClickListener {
    public final WaterfallCameraFragment fragment;

    public TimerSelectListener(WaterfallCameraFragment waterfallCameraFragmentA) {
        fragment = waterfallCameraFragmentA;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment fragment = this.fragment;
        int defaultMode = WaterfallCameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // delaySeconds is assigned before createCountdownTimer runs, so the timer is rebuilt after
        // the new delay is in place.
        fragment.delaySeconds = 10;
        fragment.createCountdownTimer();
        // When the duration timer was active, the flag is cleared and adjustTimer is cancelled
        // before starting; otherwise it is only started. In both cases adjustTimer ends up
        // started.
        if (fragment.durationTimerActive) {
            fragment.durationTimerActive = false;
            fragment.adjustTimer.cancel();
            fragment.adjustTimer.start();
        } else {
            fragment.adjustTimer.start();
        }
        ((ImageView) fragment.findCachedView(R.id.ln_timer_select_3_img)).setImageResource(R.drawable.ic_clock_fill);
        ((TextView) fragment.findCachedView(R.id.ln_timer_select_3_text)).setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.yellow, null));
        ((ImageView) fragment.findCachedView(R.id.ln_timer_select_2_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) fragment.findCachedView(R.id.ln_timer_select_2_text)).setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.white, null));
        ((ImageView) fragment.findCachedView(R.id.ln_timer_select_1_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) fragment.findCachedView(R.id.ln_timer_select_1_text)).setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.white, null));
    }
}
