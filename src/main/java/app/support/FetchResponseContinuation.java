/*
 * A shared, stateless continuation that throws away a Remote Config fetch response and completes
 * with null. Only whether the fetch succeeded or failed carries on.
 */
package app.support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FetchResponseContinuation implements SuccessContinuation {

    public static final FetchResponseContinuation INSTANCE = new FetchResponseContinuation();

    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.forResult(null);
    }
}
