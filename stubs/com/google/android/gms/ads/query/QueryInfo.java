// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) QueryInfo: no ad service here; loads answer no fill.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/** Signals come from the ad service; with none here, generation fails. */
public class QueryInfo {
    private QueryInfo() {}

    public String getQuery() { return null; }
    public String getRequestId() { return null; }

    public static void generate(Context context, AdFormat format, AdRequest adRequest, QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("Internal error: no ad service."));
    }
}
