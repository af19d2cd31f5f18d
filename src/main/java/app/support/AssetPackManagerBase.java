/*
 * Lets callers force the broadcast registration held by the shared state holder to stay on. When
 * forcing starts and no receiver existed before, it schedules a follow-up task. Only four of the
 * constructor's arguments are kept. The state holder must really be a BroadcastRegistrar, or the
 * casts throw ClassCastException.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManagerBase {
    public static final Logger logger = new Logger("AssetPackManager");
    public final CacheManager packStorage;
    public final SessionHandle executorProvider;
    public final SessionHandle taskProvider;
    public final AssetPackTaskHost stateHolder;

    public AssetPackManagerBase(CacheManager cacheManager, SessionHandle sessionHandle, AssetPackTaskHost assetPackTaskHost, ProcessIdentity processIdentity,
                                ExtractorSessionStore extractorSessionStore, ResettableValueMap resettableValueMap, EmptyMarker4 emptyMarker4,
                                SessionHandle sessionHandle2, UpdateConfig updateConfig, ProducedResult producedResult) {
        this.stateHolder = assetPackTaskHost;
        Handler handler = new Handler(Looper.getMainLooper());
        this.packStorage = cacheManager;
        this.taskProvider = sessionHandle;
        this.executorProvider = sessionHandle2;
    }

    public final void setForceRegistered(boolean z) {
        BroadcastRegistrar broadcastRegistrar = (BroadcastRegistrar) this.stateHolder;
        // Whether a receiver existed is read before the flag changes. This lets the task below run
        // only on a move from no receiver to forced on.
        boolean z2;
        synchronized (broadcastRegistrar) {
            z2 = broadcastRegistrar.receiver != null;
        }
        BroadcastRegistrar broadcastRegistrar2 = (BroadcastRegistrar) this.stateHolder;
        // The flag is set and the registration refreshed inside the same lock, so
        // updateRegistration sees the new flag value.
        synchronized (broadcastRegistrar2) {
            broadcastRegistrar2.forceRegistered = z;
            broadcastRegistrar2.updateRegistration();
        }
        // Forcing off, or forcing on while a receiver already exists, schedules nothing.
        if (z && !z2) {
            ((Executor) ((ServiceProvider) this.executorProvider).get()).execute(new AssetPackManagerTask(this));
        }
    }
}
