/*
 * Receives connect and disconnect callbacks for a bound service, logs each through owner's logger,
 * and posts the follow-up work to owner's handler so it runs there rather than inside the binding
 * callback. A connect posts a BinderConnectTask carrying the binder, and a disconnect posts a
 * ServiceDeathCleaner.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final RemoteServiceConnector owner;

    public ServiceConnectionImpl(RemoteServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Logger2 logger2 = this.owner.logger;
        logger2.d("ServiceConnectionImpl.onServiceConnected(%s)", name);
        RemoteServiceConnector owner = this.owner;
        owner.getHandler().post(new BinderConnectTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger2 logger2 = this.owner.logger;
        logger2.d("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        RemoteServiceConnector owner = this.owner;
        owner.getHandler().post(new ServiceDeathCleaner(this));
    }
}
