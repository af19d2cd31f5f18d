/*
 * Click handler that switches a WaterfallCameraFragment's controls. It passes the speed seekbar
 * and the video duration text to Numbers.show and the brightness and timer rows to Numbers.hide,
 * then starts the fragment's adjustTimer. Each view comes from the fragment's findCachedView and
 * is null-checked before use.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class ControlsToggleListener implements View.OnClickListener {
    public final WaterfallCameraFragment owner;

    public ControlsToggleListener(WaterfallCameraFragment waterfallCameraFragment) {
        this.owner = waterfallCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment waterfallCameraFragment = this.owner;
        int i = WaterfallCameraFragment.DEFAULT_MODE;
        // Throws NullPointerException if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(waterfallCameraFragment, "this$0");
        VerticalSeekbar verticalSeekbar = (VerticalSeekbar) waterfallCameraFragment.findCachedView(R.id.sb_speed);
        // Each checkNotNullExpressionValue throws NullPointerException when findCachedView returns
        // null for that id, so a missing view stops the click before adjustTimer is started.
        Intrinsics.checkNotNullExpressionValue(verticalSeekbar, "sb_speed");
        Numbers.show(verticalSeekbar);
        LinearLayout linearLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_brightness);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ln_brightness");
        Numbers.hide(linearLayout);
        TextView textView = (TextView) waterfallCameraFragment.findCachedView(R.id.tv_video_duration);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_video_duration");
        Numbers.show(textView);
        LinearLayout timerLayout = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_timer);
        Intrinsics.checkNotNullExpressionValue(timerLayout, "ln_timer");
        Numbers.hide(timerLayout);
        waterfallCameraFragment.adjustTimer.start();
    }
}
