/*
 * Click handler for a CameraFragment's capture button. Each click sets the capture icon's
 * visibility from recordDurationSec and starts the capture animation. When the fragment is not
 * recording, the click hides the video option, type switch, gallery, camera swap and mode
 * controls, then starts the video timer. When it is recording, the click calls dispatchPending on
 * the camera recorder.
 */
package app.support;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecordButtonClickListener implements View.OnClickListener {
    public final CameraFragment owner;

    @Override
    public final void onClick(View view) {
        CameraFragment owner = this.owner;
        int i = CameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        int i2 = R.id.iv_capture;
        // Each cached lookup is null-checked, so a missing view is skipped instead of failing the
        // click.
        ImageView imageView = (ImageView) owner.findViewCached(i2);
        if (imageView != null) {
            // The capture icon is shown only when recordDurationSec is 0; any other value hides
            // it.
            ViewUtils.showIf(imageView, owner.recordDurationSec == 0);
        }

        owner.captureAnimSet.start();

        if (!owner.isRecording) {
            LinearLayout linearLayout = (LinearLayout) owner.findViewCached(R.id.ln_video_option);
            if (linearLayout != null) {
                ViewUtils.hide(linearLayout);
            }

            TabLayout tabLayout = (TabLayout) owner.findViewCached(R.id.tl_switch_type);
            if (tabLayout != null) {
                ViewUtils.hide(tabLayout);
            }

            ImageView imageView2 = (ImageView) owner.findViewCached(R.id.iv_gallery);
            if (imageView2 != null) {
                ViewUtils.hide(imageView2);
            }

            ImageView imageView3 = (ImageView) owner.findViewCached(R.id.iv_swap_camera);
            if (imageView3 != null) {
                ViewUtils.hide(imageView3);
            }

            int i3 = R.id.iv_change_mode;
            ImageView imageView4 = (ImageView) owner.findViewCached(i3);
            if (imageView4 != null) {
                ViewUtils.hide(imageView4);
            }
            // Without a videoTimer the controls are still hidden, but nothing starts counting.
            CountDownTimer countDownTimer = owner.videoTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
                return;
            }
            return;
        }
        // While recording, the click reaches cameraRecorder.dispatchPending; a null recorder
        // leaves only the icon update and the animation.
        CameraSurfaceController cameraRecorder = owner.cameraRecorder;
        if (cameraRecorder != null) {
            cameraRecorder.dispatchPending();
        }
    }

    public RecordButtonClickListener(CameraFragment owner) {
        this.owner = owner;
    }
}
