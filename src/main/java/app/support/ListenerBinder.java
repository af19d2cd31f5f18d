package app.support;

public final class ListenerBinder implements EventBinder {

   public final ConfigSource owner;

   public ListenerBinder(ConfigSource owner) {
      this.owner = owner;
   }

   /**
    * exoPlayer must be a PlayerCallbacks.Listener, or the cast throws. Events reach the sink
    * through an EventForwarder.
    */
   @Override
   public final void bind(Object exoPlayer, EventSink eventSink) {
      ConfigSource config = this.owner;
      ((PlayerCallbacks.Listener) exoPlayer).onEvent(config.config, new EventForwarder(eventSink));
   }
}
