/*
 * Restores the idle camera overlay after a tap on the picture. The four option rows are shown, and
 * the two seekbars, the timer choice and the duration label are hidden. The timer flag is then
 * cleared and the auto-hide countdown is cancelled. This undoes what the brightness and timer
 * listeners open, and it works whether or not one of them was open.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * A tap on the camera picture closes an open control: the option rows come back, the seekbars,
 * timer choice and duration label go, and the auto-hide timer stops.
 */
public final class OnFrameClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public OnFrameClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LinearLayout brightness = (LinearLayout) fragment.findViewCached(R.id.ln_brightness);
        // Each lookup is null-checked on its own, so a view missing from the current layout is
        // skipped and the others still change.
        if (brightness != null) {
            ViewUtils.show(brightness);
        }
        LinearLayout timer = (LinearLayout) fragment.findViewCached(R.id.ln_timer);
        if (timer != null) {
            ViewUtils.show(timer);
        }
        LinearLayout speed = (LinearLayout) fragment.findViewCached(R.id.ln_speed);
        if (speed != null) {
            ViewUtils.show(speed);
        }
        LinearLayout timerTrigger = (LinearLayout) fragment.findViewCached(R.id.ln_timer_trigger);
        if (timerTrigger != null) {
            ViewUtils.show(timerTrigger);
        }
        VerticalSeekbar speedBar = (VerticalSeekbar) fragment.findViewCached(R.id.sb_speed);
        if (speedBar != null) {
            ViewUtils.hide(speedBar);
        }
        VerticalSeekbar brightnessBar = (VerticalSeekbar) fragment.findViewCached(R.id.sb_brightness);
        if (brightnessBar != null) {
            ViewUtils.hide(brightnessBar);
        }
        LinearLayout timerSelect = (LinearLayout) fragment.findViewCached(R.id.ln_timer_select);
        if (timerSelect != null) {
            ViewUtils.hide(timerSelect);
        }
        TextView duration = (TextView) fragment.findViewCached(R.id.tv_video_duration);
        if (duration != null) {
            ViewUtils.hide(duration);
        }
        // Cleared as well as cancelled, so the timer-select listeners, which cancel only when this
        // flag is set, see no running countdown.
        fragment.isTimerActive = false;
        fragment.hideControlsTimer.cancel();
    }
}
