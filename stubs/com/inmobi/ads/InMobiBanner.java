// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) InMobiBanner: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public final class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context, long placementId) {
        super(context);
    }
}
