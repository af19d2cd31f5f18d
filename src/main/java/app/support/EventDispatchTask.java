/*
 * Runnable that delivers one event to the EventHandler stored as the key of a map entry; the
 * entry's value is not read.
 */
package app.support;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

public final class EventDispatchTask implements Runnable {
  public final Map.Entry handlerEntry;

  public final Event event;

  public EventDispatchTask(Map.Entry entry, Event event2) {
    this.handlerEntry = entry;
    this.event = event2;
  }

  @Override
  public final void run() {
    Map.Entry entry = this.handlerEntry;
    Event event2 = this.event;
    ((EventHandler) entry.getKey()).handle(event2);
  }
}
