package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link ServiceConnection} with a latch that is released once the service is connected or
 * the binding turns out to be null.
 */
public final class BinderConnection implements ServiceConnection {
    /**
     * Counted down on connect or on a null binding, so a waiter is released either way; binder
     * stays null after a null binding.
     */
    public final CountDownLatch connectedLatch = new CountDownLatch(1);

    public IBinder binder;

    @Override
    public void onNullBinding(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        connectedLatch.countDown();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(serviceBinder, "serviceBinder");
        binder = serviceBinder;
        connectedLatch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A disconnect leaves binder and the latch as they are.
        Intrinsics.checkNotNullParameter(name, "name");
    }
}
