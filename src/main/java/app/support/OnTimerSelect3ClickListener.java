/*
 * Handles a tap on the third timer choice: it stores a 10-second duration and rebuilds the record
 * timer, then restarts the auto-hide countdown and repaints the choices so the third is yellow
 * with a filled clock and the other two are white.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Selects timer option 3 (10 s before recording), highlighting it in yellow and resetting the
 * other two to white.
 */
public final class OnTimerSelect3ClickListener implements View.OnClickListener {
    public final CameraFragment host;

    public OnTimerSelect3ClickListener(CameraFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Set before createRecordTimer, so that call sees 10 rather than the previous choice.
        host.recordDurationSec = 10;
        host.createRecordTimer();
        // If the flag says a countdown is running, that countdown is cancelled and the flag
        // cleared; start is then called either way.
        if (host.isTimerActive) {
            host.isTimerActive = false;
            host.hideControlsTimer.cancel();
        }
        host.hideControlsTimer.start();
        ((ImageView) host.findViewCached(R.id.ln_timer_select_3_img)).setImageResource(R.drawable.ic_clock_fill);
        ((TextView) host.findViewCached(R.id.ln_timer_select_3_text)).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.yellow, null));
        ((ImageView) host.findViewCached(R.id.ln_timer_select_1_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) host.findViewCached(R.id.ln_timer_select_1_text)).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
        ((ImageView) host.findViewCached(R.id.ln_timer_select_2_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) host.findViewCached(R.id.ln_timer_select_2_text)).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
    }
}
