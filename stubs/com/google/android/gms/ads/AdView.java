// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdView: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
