// Stand-in for the Google Mobile Ads mediation API (play-services-ads, com.google.android.gms.ads.mediation) UnifiedNativeAdMapper: no mediated ad is ever loaded here.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;
import com.google.android.gms.ads.formats.NativeAd;
import java.util.List;
import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    private String headline, body, callToAction, price, store;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;
    private Double starRating;
    private Bundle extras = new Bundle();
    private View mediaView;
    private boolean hasVideoContent, overrideImpressionRecording;
    private float mediaContentAspectRatio;

    public void setHeadline(String headline) { this.headline = headline; }
    public String getHeadline() { return headline; }
    public void setBody(String body) { this.body = body; }
    public String getBody() { return body; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public String getCallToAction() { return callToAction; }
    /**
     * From here on the fields can only be set, not read back, whereas the SDK mapper also offers
     * getters such as getPrice and getStarRating.
     */
    public void setPrice(String price) { this.price = price; }
    public void setStore(String store) { this.store = store; }
    public void setIcon(NativeAd.Image icon) { this.icon = icon; }
    public void setImages(List<NativeAd.Image> images) { this.images = images; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public void setExtras(Bundle extras) { this.extras = extras; }
    public void setMediaView(View mediaView) { this.mediaView = mediaView; }
    public void setHasVideoContent(boolean hasVideoContent) { this.hasVideoContent = hasVideoContent; }
    public void setOverrideImpressionRecording(boolean override) { this.overrideImpressionRecording = override; }
    public void setMediaContentAspectRatio(float ratio) { this.mediaContentAspectRatio = ratio; }

    public void handleClick(View view) {}
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {}
    public void untrackView(View view) {}
}
