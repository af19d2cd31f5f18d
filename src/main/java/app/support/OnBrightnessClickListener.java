package app.support;

import android.view.View;
import android.widget.LinearLayout;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Opens the brightness seekbar in place of the speed and timer rows until the auto-hide timer
 * ends.
 */
public final class OnBrightnessClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public OnBrightnessClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.show((VerticalSeekbar) fragment.findViewCached(R.id.sb_brightness));
        ViewUtils.hide((LinearLayout) fragment.findViewCached(R.id.ln_speed));
        ViewUtils.hide((LinearLayout) fragment.findViewCached(R.id.ln_timer));
        fragment.hideControlsTimer.start();
    }
}
