/*
 * A callback for query-info generation that stores either the generated QueryInfo or the error
 * message in the shared holder. Either outcome then decrements the pending-task counter exactly
 * once.
 */
package app.support;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback2  extends QueryInfoGenerationCallback {

    public PendingTaskCounter listener;
    public AdQueryHolder queryResult;


    public QueryInfoCallback2(AdQueryHolder queryResult, PendingTaskCounter pendingTaskCounter) {
        this.listener = pendingTaskCounter;
        this.queryResult = queryResult;
    }


    @Override
    public void onFailure(String str) {
        this.queryResult.errorMessage = str;
        this.listener.decrement();
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.queryResult.queryInfo = queryInfo;
        this.listener.decrement();
    }

}
