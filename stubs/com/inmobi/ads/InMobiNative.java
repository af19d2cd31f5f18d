// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) InMobiNative: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import org.json.JSONObject;

/** No native ad ever loads here, so no instance is made. */
public final class InMobiNative {
    private InMobiNative() {}

    public String getAdTitle() { return null; }
    public String getAdDescription() { return null; }
    public String getAdCtaText() { return null; }
    public String getAdIconUrl() { return null; }
    public String getAdLandingPageUrl() { return null; }
    public JSONObject getCustomAdContent() { return null; }
    public Boolean isVideo() { return null; }
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) { return null; }
    public void reportAdClickAndOpenLandingPage() {}
    public void pause() {}
    public void resume() {}
}
