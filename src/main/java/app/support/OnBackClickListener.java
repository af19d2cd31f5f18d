package app.support;

import android.view.View;

/**
 * The back arrow: leaves the camera as the system back does.
 */
public final class OnBackClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public OnBackClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackPressed();
    }
}
