// Stands in for ExoPlayer's MediaSourceEventListener.EventDispatcher.ListenerAndHandler (private
// in 2.14.2): the handler a listener is called on, paired with that listener.
package app.support;

import android.os.Handler;

public final class EventListenerHolder {
    public Handler handler;
    public MediaLoadListener listener;

    public EventListenerHolder(Handler handler, MediaLoadListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
