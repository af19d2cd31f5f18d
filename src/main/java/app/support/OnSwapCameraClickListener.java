package app.support;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Swaps front and back camera: the current one is released, and ModeToggleTask starts the other.
 */
public final class OnSwapCameraClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public OnSwapCameraClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isRecording) {
            return;
        }
        fragment.releaseCamera();
        new Handler(Looper.getMainLooper()).post(new ModeToggleTask(fragment));
    }
}
