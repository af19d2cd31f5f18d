/*
 * Click handler for the camera screen's timer button. It shows the timer-choice row, takes the
 * timer button row and the brightness and speed panels out of the layout, then starts the
 * fragment's adjustTimer. All views are looked up through the fragment's findCachedView by id.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Switches the camera screen's controls to the timer choices.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final WaterfallCameraFragment owner;

    public TimerClickListener(WaterfallCameraFragment waterfallCameraFragment) {
        this.owner = waterfallCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment waterfallCameraFragment = this.owner;
        LinearLayout timerSelectLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_timer_select);
        Numbers.show(timerSelectLayout);
        LinearLayout timerLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_timer);
        Numbers.hide(timerLayout);
        LinearLayout brightnessLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_brightness);
        Numbers.hide(brightnessLayout);
        LinearLayout speedLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_speed);
        Numbers.hide(speedLayout);
        // Started after the layouts switch; a timer choice (TimerSelectClickListener2) starts it
        // again.
        waterfallCameraFragment.adjustTimer.start();
    }
}
