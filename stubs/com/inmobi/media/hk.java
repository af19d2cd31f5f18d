// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) the obfuscated error-report task com.inmobi.media.hk: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.media;

public class hk {
    public final Throwable a;

    public hk(Throwable throwable) {
        this.a = throwable;
    }
}
