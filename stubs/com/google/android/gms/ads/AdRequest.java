// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdRequest: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

import android.os.Bundle;
import com.google.android.gms.ads.query.AdInfo;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {}

    public static class Builder {
        public Builder setAdInfo(AdInfo adInfo) { return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) { return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
