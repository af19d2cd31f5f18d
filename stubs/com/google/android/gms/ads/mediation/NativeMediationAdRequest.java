// Stand-in for the Google Mobile Ads mediation API (play-services-ads, com.google.android.gms.ads.mediation) NativeMediationAdRequest: no mediated ad is ever loaded here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

public interface NativeMediationAdRequest {
    NativeAdOptions getNativeAdRequestOptions();
}
