/*
 * Adapts a BroadcastRegistrar to an Android BroadcastReceiver. Every received broadcast is
 * forwarded to the delegate's onReceive with its context and intent unchanged.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver
{

    public final BroadcastRegistrar delegate;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        delegate.onReceive(context, intent);
    }

    public ForwardingReceiver(BroadcastRegistrar broadcastregistrar)
    {
        delegate = broadcastregistrar;
    }
}
