/*
 * Composite media source that keeps one record per child source, keyed by a unique id. Each record
 * holds the child, a caller that routes the child's timeline refreshes to
 * onChildSourceInfoRefreshed with that id, and a ForwardingEventListener. Enabling, disabling,
 * error checks and release are applied to every child in turn, and release also detaches the
 * listeners and empties the map. Child load and DRM events go through the listener, which maps the
 * child's period id and re-sends the event through this source's own dispatchers. handler must be
 * set before prepareChildSource is called.
 */
package app.support;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;


import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Base class for a {@link MediaSource} made of child sources, each prepared and tracked under an
 * identifier of type T.
 */
public abstract class BaseChildSourceManager<T> extends BaseMediaSource {
    /**
     * Entries are added only by prepareChildSource, which rejects duplicate ids, and are all
     * removed by releaseSourceInternal.
     */
    public final HashMap<T, ChildSourceRecord<T>> childSources = new HashMap<>();

    /**
     * Given to each listener entry added to a child's dispatchers; prepareChildSource throws
     * NullPointerException if it is still null.
     */
    @Nullable
    public Handler handler;
    /**
     * Passed unchanged to every child's prepareSource and may be null.
     */
    @Nullable
    public TransferListener transferListener;

    @Override
    @CallSuper
    public void onDisabled() {
        // Each child is disabled with the same caller it was prepared with, so the child sees the
        // same caller it saw at prepare time.
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.disable(childSource.caller);
        }
    }

    @Override
    @CallSuper
    public void onEnabled() {
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.enable(childSource.caller);
        }
    }

    @Override
    @CallSuper
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // The first child that throws ends the loop, so later children are not checked on that
        // call; HashMap order decides which child comes first.
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    @CallSuper
    public void releaseSourceInternal() {
        // The listener is removed from both the event and DRM lists so a released child forwards
        // nothing more. Clearing the map afterwards lets the same ids be prepared again.
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.releaseSource(childSource.caller);
            childSource.mediaSource.removeEventListener(childSource.listener);
            childSource.mediaSource.removeDrmEventListener(childSource.listener);
        }
        childSources.clear();
    }

    /**
     * Prepares a child source.
     *
     * @param id The unique identifier for the child source.
     * @param mediaSource The {@link MediaSource}.
     */
    public final void prepareChildSource(final T id, MediaSource mediaSource) {
        // A duplicate id throws IllegalArgumentException before any state changes.
        Assertions.checkArgument(!childSources.containsKey(id));
        // The lambda captures id, so a refresh from this child reaches onChildSourceInfoRefreshed
        // under its own key.
        ResultCallback3 caller =
                (source, timeline) -> onChildSourceInfoRefreshed(id, source, timeline);
        ForwardingEventListener listener = new ForwardingEventListener(id);
        childSources.put(id, new ChildSourceRecord<>(mediaSource, caller, listener));
        Objects.requireNonNull(handler);
        // The cast requires every child to be a BaseMediaSource. The listener is added directly to
        // the child's event and DRM listener lists, each entry paired with handler.
        BaseMediaSource source = (BaseMediaSource) mediaSource;
        source.mediaSourceEventDispatcher.listeners.add(new MediaEventListenerEntry(handler, listener));
        Objects.requireNonNull(handler);
        source.drmEventDispatcher.listeners.add(new DrmListenerEntry(handler, listener));
        mediaSource.prepareSource(caller, transferListener, getPlayerId());
        // The child starts disabled while this source has no enabled callers.
        if (!!enabledCallers.isEmpty()) {
            // onEnabled later re-enables the child with this same caller.
            mediaSource.disable(caller);
        }
    }

    /**
     * Called when the source info of a child source has been refreshed.
     *
     * @param id The unique identifier of the child source.
     * @param mediaSource The child source whose source info has been refreshed.
     * @param timeline The child source's timeline.
     */
    public abstract void onChildSourceInfoRefreshed(
            T id, MediaSource mediaSource, Timeline timeline);

    /**
     * Maps a {@link MediaPeriodId} of this source to the one used for the child source.
     *
     * <p>The default implementation returns the given {@code mediaPeriodId}.
     *
     * @param id The unique identifier of the child source.
     * @param mediaPeriodId A {@link MediaPeriodId} defined by this source.
     * @return The corresponding {@link MediaPeriodId} for the child source, or null if events for
     *     it should not be dispatched.
     */
    @Nullable
    public MediaPeriodId getMediaPeriodIdForChild(T id, MediaPeriodId mediaPeriodId) {
        // Returning null from an override makes ForwardingEventListener drop events for that
        // period.
        return mediaPeriodId;
    }

    /**
     * Holds one child's id and the last dispatchers built for it, keyed by window index and period
     * id, so a run of events for the same child period reuses them.
     */
    public final class ForwardingEventListener implements MediaLoadListener, DrmEventListener {

        public final T id;

        public EventDispatcher2 eventDispatcher;
        public DrmEventDispatcher drmEventDispatcher;

        public ForwardingEventListener(T id) {
            super();
            // Both dispatchers start with a null period id; the first event whose window index or
            // period differs replaces them.
            eventDispatcher = BaseChildSourceManager.this.createEventDispatcher(null);
            drmEventDispatcher = BaseChildSourceManager.this.createDrmEventDispatcher(null);
            this.id = id;
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
            // Each DRM callback follows the same pattern: remap and update the dispatchers, then
            // forward the event only if the mapping succeeded.
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.sessionAcquired();
            }
        }

        @Override
        public void onDrmKeysRestored(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.keysRestored();
            }
        }

        @Override
        public void onDrmKeysRemoved(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.keysRemoved();
            }
        }

        /**
         * Updates the event dispatchers.
         *
         * @param childWindowIndex The child window index.
         * @param childMediaPeriodId The child {@link MediaPeriodId}.
         * @return Whether the event should be dispatched.
         */
        public final boolean maybeUpdateDispatchers(
                int childWindowIndex, @Nullable MediaPeriodId childMediaPeriodId) {
            MediaPeriodId mediaPeriodId = null;
            // A null child period id is not mapped: the event is still sent with a null period.
            // Only a non-null id that maps to null suppresses it.
            if (childMediaPeriodId != null) {
                mediaPeriodId = getMediaPeriodIdForChild(id, childMediaPeriodId);
                if (mediaPeriodId == null) {
                    // Mapping failed, don't dispatch events.
                    return false;
                }
            }
            Objects.requireNonNull(BaseChildSourceManager.this);
            EventDispatcher2 eventDispatcher = this.eventDispatcher;
            // Example: the cached dispatcher is on window 0, and an event arrives for window 2
            // with period P. The dispatcher is replaced by a copy of this source's dispatcher set
            // to window 2, period P and offset 0. A later event with the same window and period
            // reuses that copy.
            if (eventDispatcher.windowIndex != childWindowIndex
                    || !Util.areEqual(eventDispatcher.mediaPeriodId, mediaPeriodId)) {
                this.eventDispatcher =
                        mediaSourceEventDispatcher.copyWithMediaPeriod(
                                childWindowIndex, mediaPeriodId, 0L);
            }
            DrmEventDispatcher drmEventDispatcher = this.drmEventDispatcher;
            if (drmEventDispatcher.windowIndex != childWindowIndex
                    || !Util.areEqual(drmEventDispatcher.mediaPeriodId, mediaPeriodId)) {
                // The DRM dispatcher is rebuilt over this source's DRM listener list with the
                // child's window index and mapped period id.
                this.drmEventDispatcher =
                        new DrmEventDispatcher(
                                BaseChildSourceManager.this.drmEventDispatcher.listeners,
                                childWindowIndex,
                                mediaPeriodId);
            }
            return true;
        }

        /**
         * Both positions are passed through with no offset, so both comparisons hold and the given
         * positionInfo is returned. A new PositionInfo copying the other fields would be built
         * only if a position changed.
         */
        public final PositionInfo adjustMediaLoadData(PositionInfo positionInfo) {
            long positionMs = positionInfo.positionMs;
            Objects.requireNonNull(BaseChildSourceManager.this);

            long contentPositionMs = positionInfo.contentPositionMs;
            Objects.requireNonNull(BaseChildSourceManager.this);

            if (positionMs == positionInfo.positionMs && contentPositionMs == positionInfo.contentPositionMs) {
                return positionInfo;
            }
            return new PositionInfo(
                    positionInfo.periodIndex,
                    positionInfo.windowIndex,
                    positionInfo.mediaPeriodId,
                    positionInfo.nextWindowIndex,
                    positionInfo.periodUid,
                    positionMs,
                    contentPositionMs);
        }

        @Override
        public void onLoadStarted(
                int windowIndex,
                @Nullable MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventInfo,
                PositionInfo positionInfo) {
            // Load callbacks forward loadEventInfo unchanged; only the position data goes through
            // adjustMediaLoadData.
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadStarted(loadEventInfo, adjustMediaLoadData(positionInfo));
            }
        }

        @Override
        public void onLoadCompleted(
                int windowIndex,
                @Nullable MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventInfo,
                PositionInfo positionInfo) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadCompleted(loadEventInfo, adjustMediaLoadData(positionInfo));
            }
         }

        @Override
        public void onLoadCanceled(
                int windowIndex,
                @Nullable MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventInfo,
                PositionInfo positionInfo) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadCanceled(loadEventInfo, adjustMediaLoadData(positionInfo));
            }
        }

        @Override
        public void onLoadError(
                int windowIndex,
                @Nullable MediaPeriodId mediaPeriodId,
                LoadEventInfo loadEventInfo,
                PositionInfo positionInfo,
                IOException error,
                boolean wasCanceled) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                // The error and the wasCanceled flag are passed on unchanged.
                eventDispatcher.loadError(
                        loadEventInfo, adjustMediaLoadData(positionInfo), error, wasCanceled);
            }
        }

        @Override
        public void onUpstreamDiscarded(
                int windowIndex, @Nullable MediaPeriodId mediaPeriodId, PositionInfo positionInfo) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.upstreamDiscarded(adjustMediaLoadData(positionInfo));
            }
        }

        @Override
        public void onDownstreamFormatChanged(
                int windowIndex, @Nullable MediaPeriodId mediaPeriodId, PositionInfo positionInfo) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.downstreamFormatChanged(adjustMediaLoadData(positionInfo));
            }
        }

        @Override
        public void onDrmSessionManagerError(
                int windowIndex, @Nullable MediaPeriodId mediaPeriodId, Exception error) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                // Errors are forwarded only when the child's period maps; otherwise they are
                // dropped like any other event.
                drmEventDispatcher.sessionManagerError(error);
            }
        }

        @Override
        public void onDrmSessionReleased(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.sessionReleased();
            }
        }

        @Override
        public void onDrmSessionStateChanged(int windowIndex, @Nullable MediaPeriodId mediaPeriodId, int newState) {
            if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.sessionStateChanged(newState);
            }
        }
    }
}
