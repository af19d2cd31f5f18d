// Stands in for the listener entry EventDispatcher2 keeps in the ExoPlayer copies
// (MediaSourceEventListener.EventDispatcher's listener-and-handler pair there): the handler a
// listener's events are posted on, and the listener.
package app.support;

import android.os.Handler;

public final class EventListenerHolder {
    public final Handler handler;
    public final MediaLoadListener listener;

    public EventListenerHolder(Handler handler, MediaLoadListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
