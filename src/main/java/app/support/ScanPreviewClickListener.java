/*
 * On click, when the preview fragment is attached, a CommonAdsAction wrapping a CleanupLambda for
 * the fragment is set on the ConfigAds singleton. After that, a full-screen ad is requested for
 * the "preview_scan" placement and screen with a 500 ms delay. When the fragment is detached, the
 * click is ignored.
 */
package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;

public final class ScanPreviewClickListener implements View.OnClickListener {

    public final PreviewFragment scanFragment;

    public ScanPreviewClickListener(PreviewFragment scanFragment) {
        this.scanFragment = scanFragment;
    }

    @Override
    public final void onClick(View view) {
        int initialState = PreviewFragment.INITIAL_STATE;
        FragmentActivity activity = this.scanFragment.getActivity();
        if(activity != null) {
            ConfigAds.Companion companion = ConfigAds.Companion;
            companion.getInstance().setAdsAction(new CommonAdsAction(new CleanupLambda(scanFragment)));
            companion.getInstance().showFullAdsDelay(activity, "preview_scan", "preview_scan", 500L);
        }
    }
}
