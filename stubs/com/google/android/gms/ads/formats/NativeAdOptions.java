// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) formats.NativeAdOptions: no ad service here.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;

    public NativeAdOptions(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public boolean shouldReturnUrlsForImageAssets() { return returnUrlsForImageAssets; }
}
