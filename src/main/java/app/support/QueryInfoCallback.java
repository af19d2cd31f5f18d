/*
 * Receives the outcome of query-info generation, storing the QueryInfo on success or the error
 * string in the holder's requestId on failure, then decrements the counter in both cases so one
 * fewer task counts as pending.
 */
package app.support;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public PendingTaskCounter completionListener;
    public QueryInfoHolder resultHolder;

    public QueryInfoCallback(QueryInfoHolder holder, PendingTaskCounter listener) {
        this.completionListener = listener;
        this.resultHolder = holder;
    }

    @Override
    public void onFailure(String error) {
        this.resultHolder.requestId = error;
        this.completionListener.decrement();
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.resultHolder.queryInfo = queryInfo;
        this.completionListener.decrement();
    }
}
