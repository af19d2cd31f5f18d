package app.support;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Counts a recording down from durationSeconds, showing the seconds left in
 * tv_waterfall_duration. At the end, or at the first tick after a stop was asked for
 * (stopPending), it stops the recording and opens the preview of the output file after the
 * "open_preview_waterfall" ad.
 */
public final class RecordingCountdown extends CountDownTimer {
    public final StopSignal stopSignal;
    public final WaterfallCameraFragment fragment;

    public RecordingCountdown(StopSignal stopSignal, WaterfallCameraFragment fragment) {
        super(fragment.durationSeconds * 1000L, 1000L);
        this.stopSignal = stopSignal;
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.stopPending) {
            cancel();
            onFinish();
            return;
        }
        TextView tvWaterfallDuration = (TextView) fragment.findCachedView(R.id.tv_waterfall_duration);
        if (tvWaterfallDuration != null) {
            tvWaterfallDuration.setText(String.format("00:%02d", (millisUntilFinished + 999L) / 1000L));
        }
    }

    @Override
    public void onFinish() {
        if (stopSignal.stopped) {
            return;
        }
        stopSignal.stopped = true;
        fragment.stopPending = false;
        if (fragment.isRecording) {
            fragment.stopRecording();
        }
        ConfigAds ads = ConfigAds.getInstance();
        ads.setAdsAction(new CommonAdsAction(new VideoOpenAction(fragment)));
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ads.showFullAdsDelay(activity, "open_preview_waterfall", "open_preview_waterfall", 500L);
        }
    }
}
