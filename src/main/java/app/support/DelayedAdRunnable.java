package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdmobFullScreenView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Runs on an ad page once its ad view shows: the cached full-screen native ad goes into the view;
 * the page counts as shown when it does, and not when there is none to show.
 */
public final class DelayedAdRunnable implements Runnable {
    public final TrendingVideoFragment fragment;

    public DelayedAdRunnable(TrendingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NativeAdmobFullScreenView adView = (NativeAdmobFullScreenView) fragment.getCachedView(R.id.mainFull_ads_native);
        if (adView != null) {
            ConfigAds.getInstance().showNativeAdmobFullScreen(fragment.getActivity(), adView, "video_preview", false, new ResetFlagAction(fragment), new MarkShownAction(fragment));
        }
    }
}
