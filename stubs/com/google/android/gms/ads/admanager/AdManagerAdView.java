// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdManagerAdView: no ad service here; loads answer no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AppEventListener appEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdSize[] getAdSizes() {
        return getAdSize() == null ? null : new AdSize[] {getAdSize()};
    }

    public AppEventListener getAppEventListener() { return appEventListener; }
    public void setAppEventListener(AppEventListener appEventListener) { this.appEventListener = appEventListener; }
}
