// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) InMobiAdRequestStatus: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
