package app.support;

import android.view.View;
import android.widget.LinearLayout;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Opens the timer choice (3, 5 or 10 s before recording) in place of the brightness and speed rows
 * until the auto-hide timer ends.
 */
public final class OnTimerClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public OnTimerClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.show((LinearLayout) fragment.findViewCached(R.id.ln_timer_select));
        ViewUtils.hide((LinearLayout) fragment.findViewCached(R.id.ln_brightness));
        ViewUtils.hide((LinearLayout) fragment.findViewCached(R.id.ln_speed));
        fragment.hideControlsTimer.start();
    }
}
