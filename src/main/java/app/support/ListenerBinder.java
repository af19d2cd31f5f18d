package app.support;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerBinder implements ListenerSet.IterationFinishedEvent {

   public final ConfigSource owner;

   public ListenerBinder(ConfigSource owner) {
      this.owner = owner;
   }

   /**
    * exoPlayer must be a Player.EventListener, or the cast throws. The event flags reach it
    * wrapped in a Player.Events.
    */
   @Override
   public final void invoke(Object exoPlayer, ExoFlags eventSink) {
      ConfigSource config = this.owner;
      ((Player.EventListener) exoPlayer).onEvents(config.config, new Player.Events(eventSink));
   }
}
