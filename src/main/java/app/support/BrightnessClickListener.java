/*
 * Handles a click on the camera screen's brightness control. It looks up the seek bar and the
 * speed and timer rows through the fragment's cached views, shows the first, hides the other two,
 * and then starts the fragment's adjustTimer.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Switches the camera screen's controls to the brightness seek bar.
 */
public final class BrightnessClickListener implements View.OnClickListener {
    public final WaterfallCameraFragment owner;

    public BrightnessClickListener(WaterfallCameraFragment waterfallCameraFragment) {
        this.owner = waterfallCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment waterfallCameraFragment = this.owner;
        VerticalSeekbar verticalSeekbar = (VerticalSeekbar) waterfallCameraFragment.findCachedView(R.id.sb_brightness);
        Numbers.show(verticalSeekbar);
        LinearLayout speedLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_speed);
        Numbers.hide(speedLayout);
        LinearLayout timerLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_timer);
        Numbers.hide(timerLayout);
        // The timer is a field of the fragment, so each click starts that same timer object again
        // rather than a new one.
        waterfallCameraFragment.adjustTimer.start();
    }
}
