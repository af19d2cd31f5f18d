// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) QueryInfoGenerationCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {}
    public void onFailure(String error) {}
}
