// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) MediaContent: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
    boolean hasVideoContent();
    VideoController getVideoController();
}
