/*
 * Click handler on WaterfallCameraFragment that zeroes the delay and rebuilds the countdown timer.
 * It then starts adjustTimer and restyles the three timer option rows so only the first is
 * highlighted.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownClickListener implements View.OnClickListener {
    public final WaterfallCameraFragment host;

    public CountdownClickListener(WaterfallCameraFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment this$0 = this.host;
        int i = WaterfallCameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Set before createCountdownTimer, so that call sees a delay of 0 if it reads
        // delaySeconds.
        this$0.delaySeconds = 0;
        this$0.createCountdownTimer();
        // adjustTimer ends up started in both branches. An active timer is cancelled first and the
        // flag cleared, so the flag is false after every click.
        if (this$0.durationTimerActive) {
            this$0.durationTimerActive = false;
            this$0.adjustTimer.cancel();
            this$0.adjustTimer.start();
        } else {
            this$0.adjustTimer.start();
        }
        ((ImageView) this$0.findCachedView(R.id.ln_timer_select_1_img)).setImageResource(R.drawable.ic_clock_fill);
        ((TextView) this$0.findCachedView(R.id.ln_timer_select_1_text)).setTextColor(ResourcesCompat.getColor(this$0.getResources(), R.color.yellow, null));
        ((ImageView) this$0.findCachedView(R.id.ln_timer_select_2_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) this$0.findCachedView(R.id.ln_timer_select_2_text)).setTextColor(ResourcesCompat.getColor(this$0.getResources(), R.color.white, null));
        ((ImageView) this$0.findCachedView(R.id.ln_timer_select_3_img)).setImageResource(R.drawable.ic_clock);
        ((TextView) this$0.findCachedView(R.id.ln_timer_select_3_text)).setTextColor(ResourcesCompat.getColor(this$0.getResources(), R.color.white, null));
    }
}
