/*
 * Keeps a map from each event publish time to the earliest event time seen for it, filled by
 * messages handled through this callback. requestManifestRefresh acts only after started is set:
 * it clears started, sets released, removes a pending callback from the held DashMediaSource and
 * calls its C method. Once cancelled is set, every message is reported as handled but ignored.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import app.support.fk2;
import app.support.l62;
import app.support.ln2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.util.TreeMap;

public final class DashSeekTracker implements Handler.Callback{

      public final fk2 timeSource;
      public final DashSourceHolder mediaSourceHolder;
      public final Handler handler;
      public final LoadScheduler loadScheduler;
      public final TreeMap<Long, Long> seekMap;
      public long seekUs;
      public boolean started;
      public boolean released;
      public l62 listener;
      public boolean cancelled;

      public DashSeekTracker(l62 dashManifest, DashSourceHolder mediaSourceHolder, fk2 timeSource) {
         this.listener = dashManifest;
         this.mediaSourceHolder = mediaSourceHolder;
         this.timeSource = timeSource;
         this.seekMap = new TreeMap<>();
         this.handler = ln2.m(this);
         this.loadScheduler = new LoadScheduler();
      }

      public final void requestManifestRefresh()
      {
         // Does nothing unless started, so a repeat call has no effect until started is set again.
         if(!this.started)
         {
            return;
         }
         this.released = true;
         this.started = false;
         DashMediaSource mediaSource = this.mediaSourceHolder.mediaSource;
         mediaSource.a_10.removeCallbacks(mediaSource.b_7);
         mediaSource.C();
      }

      @Override
      public boolean handleMessage(Message msg) {
         // The result tells the handler whether the message was consumed: true for what 1 or while
         // cancelled, false for any other code.
         boolean need = true;
         if (this.cancelled) {
            return need;
         } else {
            switch(msg.what) {
               case 1:
                  EmsgEvent event = (EmsgEvent)msg.obj;
                  long timeUs = event.timeUs;
                  long publishTime = event.publishTime;
                  Long earliest = (Long)this.seekMap.get(publishTime);
                  // only the earliest time per publish time is kept
                  if (earliest == null) {
                     this.seekMap.put(publishTime, timeUs);
                  } else if (earliest > timeUs) {
                     this.seekMap.put(publishTime, timeUs);
                  }

                  return need;
               default:
                  need = false;
            }

            return need;
         }
      }
   }
