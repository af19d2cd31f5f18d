/*
 * Keeps a broadcast receiver registered on the application context only while something needs it.
 * Subclasses handle broadcasts through onReceive. Callers change the receivers set or
 * forceRegistered and then call updateRegistration. That call registers a new ForwardingReceiver
 * when demand appears and unregisters it when demand ends.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public abstract class BroadcastRegistrar {
    public final BroadcastListener listener;
    public final IntentFilter filter;
    public final Context appContext;
    public final Set receivers = new HashSet<>();
    @Nullable
    public ForwardingReceiver receiver = null;
    public volatile boolean forceRegistered = false;

    public BroadcastRegistrar(BroadcastListener listener, IntentFilter filter, Context context) {
        this.listener = listener;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        if (applicationContext != null) {
            context = applicationContext;
        }

        this.appContext = context;
    }

    public abstract void onReceive(Context context, Intent intent);

    public final void updateRegistration() {
        // The receiver null check stops repeated calls from registering twice; while demand lasts,
        // a second call changes nothing.
        if ((this.forceRegistered || !this.receivers.isEmpty()) && this.receiver == null) {
            this.receiver = new ForwardingReceiver(this);
            this.appContext.registerReceiver(this.receiver, this.filter);
        }

        if (!this.forceRegistered && this.receivers.isEmpty() && this.receiver != null) {
            this.appContext.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
