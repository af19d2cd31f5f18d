// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AppEventListener: no ad service here; loads answer no fill.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
