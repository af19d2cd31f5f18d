/*
 * Sends media load events out to registered listeners. Each entry point builds a PositionInfo from
 * its track, format, selection and time arguments. A matching dispatch method then walks the
 * listener list and gives each listener its own task on that listener's handler through
 * Util.postOrRun. Times are converted to milliseconds and shifted by this dispatcher's media time
 * offset before dispatch. Copies made by copyWithMediaPeriod share one listener list but keep
 * their own window index, media period and offset, so a listener added once receives events from
 * every copy.
 */
package app.support;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.util.Util;

public class EventDispatcher2 {
   /**
    * Shared by reference with every copy. Iteration uses a snapshot of the list, so adding or
    * removing listeners during a dispatch does not disturb the loop.
    */
   public final CopyOnWriteArrayList<EventListenerHolder> listeners;
   public final int windowIndex;
   @Nullable
   public final MediaPeriodId mediaPeriodId;
   /**
    * Added to every converted time that is not unset. It is 0 by default.
    */
   public final long mediaTimeOffsetMs;

   public EventDispatcher2() {
      CopyOnWriteArrayList<EventListenerHolder> list = new CopyOnWriteArrayList();
      this.listeners = list;
      this.windowIndex = 0;
      this.mediaPeriodId = null;
      this.mediaTimeOffsetMs = 0L;
   }

   public void dispatchMediaEvent(int trackType, @Nullable Format format, int selectionReason, @Nullable Object selectionData, long mediaTime) {
      // Uses data type 1 and the converted media time as the start. The end is always the unset
      // marker -9223372036854775807.
      PositionInfo info = new PositionInfo(1, trackType, format, selectionReason, selectionData, this.toMediaTimeMs(mediaTime), -9223372036854775807L);
      this.dispatchToListeners(info);
   }

   public void dispatchToListeners(PositionInfo info) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         EventListenerHolder holder = (EventListenerHolder)iterator.next();
         MediaLoadListener listener = holder.listener;
         // postOrRun runs the task right away when called on the listener's handler thread and
         // posts it to that handler otherwise.
         Util.postOrRun(holder.handler, new DispatchMediaEventTask(this, listener, info));
      }

   }

   public void loadStarted(LoadEventInfo event, int dataType) {
      // Short form with trackType -1, no format or selection data, selection reason 0 and unset
      // start and end. loadCompleted, loadErrorShort and loadCanceled fill in the same defaults.
      this.loadStartedWithParams(event, dataType, -1, (Format)null, 0, (Object)null, -9223372036854775807L, -9223372036854775807L);
   }

   public void loadStartedWithParams(LoadEventInfo event, int dataType, int trackType, @Nullable Format format, int selectionReason, @Nullable Object selectionData, long startTime, long endTime) {
      PositionInfo info = new PositionInfo(dataType, trackType, format, selectionReason, selectionData, this.toMediaTimeMs(startTime), this.toMediaTimeMs(endTime));
      this.dispatchLoadStarted(event, info);
   }

   public void dispatchLoadStarted(LoadEventInfo event, PositionInfo info) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         EventListenerHolder holder = (EventListenerHolder)iterator.next();
         MediaLoadListener listener = holder.listener;
         Util.postOrRun(holder.handler, new DispatchLoadStartedTask(this, listener, event, info));
      }

   }

   public void loadCompleted(LoadEventInfo event, int dataType) {
      this.loadCompletedWithParams(event, dataType, -1, (Format)null, 0, (Object)null, -9223372036854775807L, -9223372036854775807L);
   }

   public void loadCompletedWithParams(LoadEventInfo event, int dataType, int trackType, @Nullable Format format, int selectionReason, @Nullable Object selectionData, long startTime, long endTime) {
      PositionInfo info = new PositionInfo(dataType, trackType, format, selectionReason, selectionData, this.toMediaTimeMs(startTime), this.toMediaTimeMs(endTime));
      this.dispatchLoadCompleted(event, info);
   }

   public void dispatchLoadCompleted(LoadEventInfo event, PositionInfo info) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         EventListenerHolder holder = (EventListenerHolder)iterator.next();
         MediaLoadListener listener = holder.listener;
         Util.postOrRun(holder.handler, new DispatchLoadCompletedTask(this, listener, event, info));
      }

   }

   public void loadError(LoadEventInfo event, int dataType, int trackType, @Nullable Format format, int selectionReason, @Nullable Object selectionData, long startTime, long endTime, IOException error, boolean wasCanceled) {
      // The IOException and the wasCanceled flag are passed unchanged into each listener's task.
      PositionInfo info = new PositionInfo(dataType, trackType, format, selectionReason, selectionData, this.toMediaTimeMs(startTime), this.toMediaTimeMs(endTime));
      this.dispatchLoadError(event, info, error, wasCanceled);
   }

   public void loadErrorShort(LoadEventInfo event, int dataType, IOException error, boolean wasCanceled) {
      this.loadError(event, dataType, -1, (Format)null, 0, (Object)null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
   }

   public void dispatchLoadError(LoadEventInfo event, PositionInfo info, IOException error, boolean wasCanceled) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         EventListenerHolder holder = (EventListenerHolder)iterator.next();
         MediaLoadListener listener = holder.listener;
         Util.postOrRun(holder.handler, new ConnectionFailureTask(this, listener, event, info, error, wasCanceled));
      }

   }

   public void loadCanceled(LoadEventInfo event, int dataType) {
      this.loadCanceledWithParams(event, dataType, -1, (Format)null, 0, (Object)null, -9223372036854775807L, -9223372036854775807L);
   }

   public void loadCanceledWithParams(LoadEventInfo event, int dataType, int trackType, @Nullable Format format, int selectionReason, @Nullable Object selectionData, long startTime, long endTime) {
      PositionInfo info = new PositionInfo(dataType, trackType, format, selectionReason, selectionData, this.toMediaTimeMs(startTime), this.toMediaTimeMs(endTime));
      this.dispatchLoadCanceled(event, info);
   }

   public void dispatchLoadCanceled(LoadEventInfo event, PositionInfo info) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         EventListenerHolder holder = (EventListenerHolder)iterator.next();
         MediaLoadListener listener = holder.listener;
         Util.postOrRun(holder.handler, new DispatchLoadCanceledTask(this, listener, event, info));
      }

   }

   public void upstreamDiscarded(int trackType, long startTime, long endTime) {
      // Uses data type 1, selection reason 3 and no format, with start and end both converted.
      PositionInfo info = new PositionInfo(1, trackType, (Format)null, 3, (Object)null, this.toMediaTimeMs(startTime), this.toMediaTimeMs(endTime));
      this.dispatchUpstreamDiscarded(info);
   }

   public void dispatchUpstreamDiscarded(PositionInfo info) {
      MediaPeriodId periodId = this.mediaPeriodId;
      // Throws NullPointerException before any listener is called when this dispatcher has no
      // media period.
      Objects.requireNonNull(periodId);
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         EventListenerHolder holder = (EventListenerHolder)iterator.next();
         MediaLoadListener listener = holder.listener;
         Util.postOrRun(holder.handler, new DispatchUpstreamDiscardedTask(this, listener, periodId, info));
      }

   }

   /**
    * The result must be used because this dispatcher itself is not changed.
    */
   @CheckResult
   public EventDispatcher2 copyWithMediaPeriod(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
      // Passes the same list instance rather than a copy, which is what lets copies share
      // listeners.
      return new EventDispatcher2(this.listeners, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
   }

   public final long toMediaTimeMs(long mediaTime) {
      long millis = MediaUtil.toMillis(mediaTime);
      // An unset converted time stays unset instead of being shifted. Otherwise an offset of 5000
      // ms and a converted time of 2000 ms give 7000 ms.
      return millis != -9223372036854775807L ? this.mediaTimeOffsetMs + millis : -9223372036854775807L;
   }

   public EventDispatcher2(CopyOnWriteArrayList<EventListenerHolder> listeners, int windowIndex, @Nullable MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.mediaTimeOffsetMs = mediaTimeOffsetMs;
   }
}
