/*
 * Reacts to the result of a delete in PreviewFragment: it hides the progress indicator, shows a
 * short toast when the result is false, and then, if the fragment still has an activity, registers
 * a ResetAndRetryAction with the shared ConfigAds instance and asks it to show a full-screen ad
 * after 500 ms under the "preview_back" name.
 */
package app.support;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteObserver implements Observer {
    public final PreviewFragment owner;

    public DeleteObserver(PreviewFragment previewFragment) {
        this.owner = previewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PreviewFragment previewFragment = this.owner;
        Boolean isDeleted = (Boolean) obj;
        Intrinsics.checkNotNullParameter(previewFragment, "this$0");
        previewFragment.hideProgress();
        if (!isDeleted) {
            Toast.makeText(previewFragment.getContext(), previewFragment.getString(R.string.delete_failled_text), 0).show();
        }
        // Any exception from the ad calls is printed and swallowed, so the observer always returns
        // normally.
        try {
            FragmentActivity activity = previewFragment.getActivity();
            if (activity != null) {
                ConfigAds.Companion configAdsHolder = ConfigAds.Companion;
                configAdsHolder.getInstance().setAdsAction(new CommonAdsAction(new ResetAndRetryAction(previewFragment)));
                configAdsHolder.getInstance().showFullAdsDelay(activity, "preview_back", "preview_back", 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
