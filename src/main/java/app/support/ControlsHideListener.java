/*
 * Click handler that takes the waterfall camera screen back to its row of control entries. It
 * shows the brightness, timer, speed and timer trigger rows. It hides the speed and brightness
 * seekbars, the timer selection row and the video duration text. Last, it cancels the fragment's
 * adjustTimer.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

public final class ControlsHideListener implements View.OnClickListener {
    public final WaterfallCameraFragment fragment;

    public ControlsHideListener(WaterfallCameraFragment waterfallCameraFragment) {
        this.fragment = waterfallCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment fragment = this.fragment;
        // Each view comes from the fragment's view cache and is null-checked, so a view that is
        // missing from the layout is skipped instead of causing a crash.
        LinearLayout brightnessLayout = (LinearLayout) fragment.findCachedView(R.id.ln_brightness);
        if (brightnessLayout != null) {
            ViewUtils.show(brightnessLayout);
        }
        LinearLayout timerLayout = (LinearLayout) fragment.findCachedView(R.id.ln_timer);
        if (timerLayout != null) {
            ViewUtils.show(timerLayout);
        }
        LinearLayout speedLayout = (LinearLayout) fragment.findCachedView(R.id.ln_speed);
        if (speedLayout != null) {
            ViewUtils.show(speedLayout);
        }
        LinearLayout timerTriggerLayout = (LinearLayout) fragment.findCachedView(R.id.ln_timer_trigger);
        if (timerTriggerLayout != null) {
            ViewUtils.show(timerTriggerLayout);
        }
        // The seekbars are hidden after the rows are shown, so each row goes back to its collapsed
        // look.
        VerticalSeekbar speedSeekbar = (VerticalSeekbar) fragment.findCachedView(R.id.sb_speed);
        if (speedSeekbar != null) {
            ViewUtils.hide(speedSeekbar);
        }
        VerticalSeekbar brightnessSeekbar = (VerticalSeekbar) fragment.findCachedView(R.id.sb_brightness);
        if (brightnessSeekbar != null) {
            ViewUtils.hide(brightnessSeekbar);
        }
        LinearLayout timerSelectLayout = (LinearLayout) fragment.findCachedView(R.id.ln_timer_select);
        if (timerSelectLayout != null) {
            ViewUtils.hide(timerSelectLayout);
        }
        // The duration label is hidden in the same step as the seekbars and the timer selection
        // row.
        TextView videoDurationView = (TextView) fragment.findCachedView(R.id.tv_video_duration);
        if (videoDurationView != null) {
            ViewUtils.hide(videoDurationView);
        }
        // The timer is cancelled after the views change and is not null-checked, so the fragment
        // must have created adjustTimer before this listener is clicked.
        fragment.adjustTimer.cancel();
    }
}
