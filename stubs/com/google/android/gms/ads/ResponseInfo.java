// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) ResponseInfo: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {}

    public String getMediationAdapterClassName() { return null; }
    public String getResponseId() { return null; }
}
