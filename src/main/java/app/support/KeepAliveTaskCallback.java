/*
 * Session callback for a keep-alive request made through AssetPackServiceClient. An error removes
 * the task from the client's callbacks and fails it with the reported error code. A result clears
 * the client's in-flight keep-alive flag and, if the result asks for it, starts another
 * keep-alive.
 */
package app.support;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackException;

public final class KeepAliveTaskCallback extends BaseSessionCallback {
        public final AssetPackServiceClient service;

        public KeepAliveTaskCallback(AssetPackServiceClient service, TaskCompletionSourceWrapper taskCompletionSource) {
            super(service, taskCompletionSource);
            this.service = service;
        }

        @Override
        public final void onError(Bundle session) {
            // The task leaves the client's callback set before it is failed with the bundle's
            // error_code value.
            service.callbacks.remove(taskCompletionSource);
            int errorCode = session.getInt("error_code");
            AssetPackServiceClient.logger.d("onError(%d)", errorCode);
            taskCompletionSource.trySetException(new AssetPackException(errorCode));
        }

        @Override
        public final void onSessionResult(Bundle session, Bundle extraData) {
            super.onSessionResult(session, extraData);
            // mark that we no longer have a KEEP_ALIVE task in flight
            if (!service.keepingAlive.compareAndSet(true, false)) {
                AssetPackServiceClient.logger.w("Expected keepingAlive to be true, but was false.");
            }
            // A true keep_alive entry in the session bundle makes the client issue another
            // keep-alive, and a missing key reads as false.
            boolean keepAlive = session.getBoolean("keep_alive");
            if (keepAlive) {
                service.keepAlive();
            }
        }
    }
