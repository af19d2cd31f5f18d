// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) NativeAd: no ad service here; loads answer no fill.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** No native ad ever loads here, so no instance is handed out. */
public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract String getAdvertiser();
    public abstract String getPrice();
    public abstract String getStore();
    public abstract Double getStarRating();
    public abstract MediaContent getMediaContent();
    public abstract ResponseInfo getResponseInfo();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();

    public abstract static class Image {
        public abstract android.graphics.drawable.Drawable getDrawable();
        public abstract android.net.Uri getUri();
        public abstract double getScale();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
