/*
 * Runs after a photo capture: in camera mode it resets the host's recording progress and routes
 * the bitmap into a preview action shown behind a full-screen ad. In any other mode it does
 * nothing.
 */
package app.support;

import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.valsanor.timewarp.model.dto.CameraModeDto;
import kotlin.Unit;

public final class BitmapCaptureRunnable implements Runnable {
    public final CameraFragment host;
    public final Bitmap bitmap;

    public BitmapCaptureRunnable(CameraFragment host, Bitmap bitmap) {
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (host.cameraMode == CameraModeDto.TYPE_CAMERA) {
            // Clears the capture state before anything else, so it is reset even when the capture
            // failed.
            CaptureState progress = host.recordSettings;
            progress.startTimeMs = -1L;
            progress.progress = 0.0F;
            progress.isActive = false;
            // Stays null unless the preview ad flow starts. A null bitmap or a detached activity
            // both lead to the retry toast, shown only while the fragment has a context.
            Unit result = null;
            if (bitmap != null) {
                ConfigAds companion = ConfigAds.getInstance();
                // The preview action is registered as the ad SDK's next action before the ad is
                // requested.
                companion.setAdsAction(new CommonAdsAction(new BitmapPreviewAction(bitmap, host)));
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    // The ad is shown after a 500 ms delay and uses the same name for both
                    // placement arguments.
                    companion.showFullAdsDelay(activity, "open_preview", "open_preview", 500L);
                    result = Unit.INSTANCE;
                }
            }
            if (result == null && host.getContext() != null) {
                // The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(host.getContext(), "Can not capture, please re-try", 0).show();
            }
        }
    }
}
