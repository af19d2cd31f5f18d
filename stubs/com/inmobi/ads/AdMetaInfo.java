// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) AdMetaInfo: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.ads;

public class AdMetaInfo {
    private AdMetaInfo() {}
}
