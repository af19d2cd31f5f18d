// Stands in for ExoPlayer's ListenerSet.Event (invoke(listener)) under the name the copies use; it is
// the served 2.14.2 interface, so a Consumer2 goes straight to ListenerSet.sendEvent/queueEvent.
package app.support;

import com.google.android.exoplayer2.util.ListenerSet;

public interface Consumer2<T> extends ListenerSet.Event<T> {
}
