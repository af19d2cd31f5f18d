// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) zza: no ad service here; loads answer no fill.
package com.google.android.gms.ads.internal.client;

public interface zza {
    void onAdClicked();
}
