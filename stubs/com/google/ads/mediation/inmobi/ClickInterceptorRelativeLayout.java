// Stand-in for the AdMob mediation adapter inmobi.ClickInterceptorRelativeLayout (com.google.ads.mediation), not served here.
package com.google.ads.mediation.inmobi;

import android.content.Context;
import android.widget.RelativeLayout;

public class ClickInterceptorRelativeLayout extends RelativeLayout {
    public ClickInterceptorRelativeLayout(Context context) {
        super(context);
    }
}
