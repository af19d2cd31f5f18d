/*
 * Runnable that updates the WaterfallCameraFragment's views in one pass: it sets the capture
 * button image to the take-video drawable, passes the swap-camera button, type tabs and video
 * option row to Numbers.setGone, and passes the duration text to Numbers.setVisible.
 */
package app.support;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class WaterfallViewUpdater implements Runnable {
    public final WaterfallCameraFragment fragment;

    public WaterfallViewUpdater(WaterfallCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WaterfallCameraFragment fragment = this.fragment;
        // The fragment must be non-null; the check throws before any view is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Each lookup result is null-checked on its own, so a missing view skips only its own
        // update and the rest still run.
        ImageView captureImageView = (ImageView) fragment.findCachedView(R.id.iv_waterfall_capture);
        if (captureImageView != null) {
            captureImageView.setImageResource(R.drawable.ic_take_video);
        }

        ImageView swapCameraImageView = (ImageView) fragment.findCachedView(R.id.iv_waterfall_swap_camera);
        if (swapCameraImageView != null) {
            Numbers.setGone(swapCameraImageView);
        }

        TabLayout switchTypeTabLayout = (TabLayout) fragment.findCachedView(R.id.tl_waterfall_switch_type);
        if (switchTypeTabLayout != null) {
            Numbers.setGone(switchTypeTabLayout);
        }

        LinearLayout videoOptionLayout = (LinearLayout) fragment.findCachedView(R.id.ln_video_option);
        if (videoOptionLayout != null) {
            Numbers.setGone(videoOptionLayout);
        }

        TextView durationTextView = (TextView) fragment.findCachedView(R.id.tv_waterfall_duration);
        if (durationTextView != null) {
            Numbers.setVisible(durationTextView);
        }

    }
}
