package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;

/**
 * The save row: after the "preview_save" ad, moves the previewed file into the gallery and records
 * it (OwnerCallbackLambda); the result comes back through the save state the fragment observes.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final PreviewFragment owner;

    public SaveClickListener(PreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            ConfigAds.getInstance().setAdsAction(new CommonAdsAction(new OwnerCallbackLambda(owner)));
            ConfigAds.getInstance().showFullAdsDelay(activity, "preview_save", "preview_save", 500L);
        }
    }
}
