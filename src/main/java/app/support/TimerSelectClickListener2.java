/*
 * Click handler for the camera screen's second timer choice. It stores a 5-second delay on the
 * fragment and has the fragment create its countdown. It then restarts adjustTimer and marks
 * choice 2 by icon and text colour, putting choices 1 and 3 back to their plain look.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

public final class TimerSelectClickListener2 implements View.OnClickListener {
    /**
     * The camera fragment whose delay, countdown, adjustTimer and timer-choice views this handler
     * changes.
     */
    public final WaterfallCameraFragment fragment;

    public TimerSelectClickListener2(WaterfallCameraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selects timer option 2, a 5 second delay, then highlights it in yellow and resets options 1
     * and 3 to white.
     */
    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment fragment = this.fragment;
        // delaySeconds already holds 5 when createCountdownTimer runs on the next line.
        fragment.delaySeconds = 5;
        fragment.createCountdownTimer();
        // Cancel and clear only when the flag is set. The start below runs in both cases.
        if (fragment.durationTimerActive) {
            fragment.durationTimerActive = false;
            fragment.adjustTimer.cancel();
        }
        // Runs whether or not the cancel above happened, so each tap on this choice starts
        // adjustTimer.
        fragment.adjustTimer.start();
        ((ImageView) fragment.findCachedView(R.id.ln_timer_select_2_img)).setImageResource(R.drawable.ic_clock_fill);
        ((TextView) fragment.findCachedView(R.id.ln_timer_select_2_text)).setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.yellow, null));
        ((ImageView) fragment.findCachedView(R.id.ln_timer_select_1_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) fragment.findCachedView(R.id.ln_timer_select_1_text)).setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.white, null));
        ((ImageView) fragment.findCachedView(R.id.ln_timer_select_3_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) fragment.findCachedView(R.id.ln_timer_select_3_text)).setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.white, null));
    }
}
