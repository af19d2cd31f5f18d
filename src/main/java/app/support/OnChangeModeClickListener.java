/*
 * Flips the fragment's camera mode between video and photo on each tap and swaps the two button
 * icons to match; only the mode field and the icons change, and nothing is started or stopped
 * here.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;

import com.valsanor.timewarp.model.dto.CameraModeDto;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Switches between video and photo: the capture button shows the new mode, the mode button the
 * other one.
 */
public final class OnChangeModeClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public OnChangeModeClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ImageView capture = (ImageView) fragment.findViewCached(R.id.iv_capture);
        ImageView changeMode = (ImageView) fragment.findViewCached(R.id.iv_change_mode);
        // Any value other than TYPE_VIDEO, null included, falls to the else branch and becomes
        // video; for example, from TYPE_VIDEO a tap gives TYPE_CAMERA, with ic_take_camera on
        // capture and ic_change_mode_video on the mode button.
        if (fragment.cameraMode == CameraModeDto.TYPE_VIDEO) {
            fragment.cameraMode = CameraModeDto.TYPE_CAMERA;
            capture.setImageResource(R.drawable.ic_take_camera);
            changeMode.setImageResource(R.drawable.ic_change_mode_video);
        } else {
            fragment.cameraMode = CameraModeDto.TYPE_VIDEO;
            capture.setImageResource(R.drawable.ic_take_video);
            changeMode.setImageResource(R.drawable.ic_change_mode_camera);
        }
    }
}
