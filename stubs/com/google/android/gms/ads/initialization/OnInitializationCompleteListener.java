// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) OnInitializationCompleteListener: no ad service here; loads answer no fill.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
