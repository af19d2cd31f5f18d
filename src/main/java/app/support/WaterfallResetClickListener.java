/*
 * Click handler on the waterfall camera fragment that resets its state, clears the waterfall
 * image, switches lensFacing between 0 and 1 and binds the camera again with the new lens.
 */
package app.support;

import android.view.View;
import android.widget.ImageView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class WaterfallResetClickListener implements View.OnClickListener {

    public final WaterfallCameraFragment fragment;

    @Override
    public final void onClick(View view) {
        WaterfallCameraFragment cameraFragmentThis = this.fragment;
        int defaultMode = WaterfallCameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(cameraFragmentThis, "this$0");
        cameraFragmentThis.resetState();
        ImageView imageView = (ImageView) cameraFragmentThis.findCachedView(R.id.waterfallView);
        if (imageView != null) {
            // Resource id 0 makes the ImageView show no drawable.
            imageView.setImageResource(0);
        }
        cameraFragmentThis.resetState();
        // Any value other than 0 becomes 0, so 0 turns into 1 and 1 turns into 0.
        if (cameraFragmentThis.lensFacing == 0) {
            cameraFragmentThis.lensFacing = 1;
        } else {
            cameraFragmentThis.lensFacing = 0;
        }
        // Binding comes after the switch so the camera provider is bound with the new lensFacing
        // value.
        cameraFragmentThis.bindCamera(cameraFragmentThis.cameraProvider);
    }

    public WaterfallResetClickListener(WaterfallCameraFragment waterfallCameraFragment) {
        this.fragment = waterfallCameraFragment;
    }
}
