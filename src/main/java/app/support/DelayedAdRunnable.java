package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

/**
 * Runs on an ad page once its ad view shows: the full-screen native ad is asked for; the page
 * counts as shown when it loads and not when it fails.
 */
public final class DelayedAdRunnable implements Runnable {
    public final TrendingVideoFragment fragment;

    public DelayedAdRunnable(TrendingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ConfigAds.getInstance().loadNativeFullScreenAds(fragment.getActivity(), "video_preview", "video_preview", new ResetFlagAction(fragment), new MarkShownAction(fragment));
    }
}
