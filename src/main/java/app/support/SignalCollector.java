/*
 * A single operation that gathers signals for the given networks and signal types and delivers
 * them to a SignalsHandler.
 */
package app.support;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface SignalCollector {
    void collectSignals(Context context, String[] networks, String[] signalTypes, SignalsHandler handler);
}
