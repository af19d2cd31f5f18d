/*
 * Mutable holder pairing an ad unit id with a QueryInfo and a request id, both null until
 * assigned.
 */
package app.support;

import com.google.android.gms.ads.query.QueryInfo;

public class QueryInfoHolder {
    public String adUnitId;

    public QueryInfo queryInfo;
    public String requestId;

    public QueryInfoHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
