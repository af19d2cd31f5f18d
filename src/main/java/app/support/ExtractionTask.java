/*
 * When run, applies a bundle update to the host's session store under its lock. Only if that
 * returns true does it post a listener notification to the host's handler and tell the asset pack
 * service handle that an update happened.
 */
package app.support;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.zzbn;

public final class ExtractionTask implements Runnable {
    public final AssetPackTaskHost host;
    public final Bundle bundle;
    public final zzbn listener;

    public ExtractionTask(AssetPackTaskHost host, Bundle bundle, zzbn listener) {
        this.host = host;
        this.bundle = bundle;
        this.listener = listener;
    }

    @Override
    public final void run() {
        SessionStoreView sessionStore = host.sessionStore;
        // The result is cast to Boolean and unboxed, so a null result would throw
        // NullPointerException.
        if ((Boolean) sessionStore.callLocked(new SessionBundleUpdate(sessionStore, bundle))) {
            host.handler.post(new ListenerNotifyRunnable(host, listener));
            ((AssetPackServiceHandle) ((LazyProvider) host.serviceProvider).get()).notifyUpdated();
        }
    }
}
