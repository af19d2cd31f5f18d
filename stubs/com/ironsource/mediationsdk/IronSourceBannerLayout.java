// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) IronSourceBannerLayout, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/** A plain ViewGroup: it shows nothing, and a load reports no fill to its BannerListener. */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public ISBannerSize getSize() { return size; }
    public BannerListener getBannerListener() { return bannerListener; }
    public void setBannerListener(BannerListener listener) { this.bannerListener = listener; }

    void loadNoFill() {
        final BannerListener listener = bannerListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onBannerAdLoadFailed(
                    new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
        }
    }
}
