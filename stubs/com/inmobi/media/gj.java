// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) the obfuscated executor com.inmobi.media.gj: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.media;

public interface gj {
    void a(hk task);
}
