// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) OnPaidEventListener: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
