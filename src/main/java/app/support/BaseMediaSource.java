/*
 * Shared base for media sources that several callers can prepare at once. The first prepareSource
 * call binds the source to the calling thread's Looper and starts prepareSourceInternal. Later
 * callers get the cached timeline right away, or wait for refreshSourceInfo, which stores each new
 * timeline and sends it to every registered caller. The enabled callers form a subset of the
 * registered ones: onEnabled runs when that subset goes from empty to non-empty, and onDisabled
 * when it becomes empty again. When releaseSource removes the last caller, all state is reset and
 * releaseSourceInternal runs.
 */
package app.support;

import android.os.Looper;

import androidx.annotation.Nullable;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

public abstract class BaseMediaSource implements MediaSource {
    /**
     * Every caller registered through prepareSource and not yet released; each one receives every
     * timeline refresh.
     */
    public final ArrayList<ResultCallback3> mediaSourceCallers;
    /**
     * Callers that are currently enabled; its moves between empty and non-empty drive the
     * onEnabled and onDisabled hooks.
     */
    public final HashSet<ResultCallback3> enabledCallers;
    public final EventDispatcher2 mediaSourceEventDispatcher;
    public final DrmEventDispatcher drmEventDispatcher;
    @Nullable
    public Looper looper;
    @Nullable
    public Timeline timeline;
    @Nullable
    public PlayerId playerId;

    public BaseMediaSource() {
        this.mediaSourceCallers = new ArrayList<>(1);
        this.enabledCallers = new HashSet<>(1);
        this.mediaSourceEventDispatcher = new EventDispatcher2();
        this.drmEventDispatcher = new DrmEventDispatcher();
    }

    public final DrmEventDispatcher createDrmEventDispatcher(@Nullable MediaPeriodId mediaPeriodId) {
        // The period id is ignored; the dispatcher always gets the fixed values 0 and null.
        return drmEventDispatcher.withParameters(0, null);
    }

    public final EventDispatcher2 createEventDispatcher(@Nullable MediaPeriodId mediaPeriodId) {
        // The period id is ignored here as well; the fixed values 0, null and 0 are always passed.
        return mediaSourceEventDispatcher.withParameters(0, null, 0);
    }

    public final void disable(ResultCallback3 callback) {
        // Taking the state before the removal makes onDisabled fire only on a move from non-empty
        // to empty, so removing an unknown caller from an empty set does nothing.
        boolean enabledBefore = !enabledCallers.isEmpty();
        enabledCallers.remove(callback);
        if (enabledBefore && enabledCallers.isEmpty()) {
            onDisabled();
        }
    }

    public final void enable(ResultCallback3 callback) {
        // Enabling requires a prepared source; before prepareSource this throws
        // NullPointerException.
        Objects.requireNonNull(looper);
        boolean wasEmpty = enabledCallers.isEmpty();
        enabledCallers.add(callback);
        if (wasEmpty) {
            onEnabled();
        }
    }

    public final PlayerId getPlayerId() {
        PlayerId playerId = this.playerId;
        // Throws IllegalStateException before the first prepareSource or after the last caller is
        // released.
        Assertions.checkStateNotNull(playerId);
        return playerId;
    }

    public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

    public final void prepareSource(ResultCallback3 callback, @Nullable TransferListener transferListener, PlayerId playerId) {
        Looper currentLooper = Looper.myLooper();
        Looper looper = this.looper;
        // All callers must share the Looper thread of the first one; a different thread throws
        // IllegalArgumentException.
        Assertions.checkArgument(looper == null || looper == currentLooper);
        this.playerId = playerId;
        Timeline timeline = this.timeline;
        this.mediaSourceCallers.add(callback);
        // Already prepared: a known timeline enables the caller and is delivered at once; without
        // one the caller stays registered but not enabled until the next refresh.
        if (this.looper != null) {
            if (timeline != null) {
                enable(callback);
                callback.onResult(this, timeline);
                return;
            }
            return;
        }
        this.looper = currentLooper;
        // The first caller goes straight into the enabled set, so onEnabled does not run for it;
        // preparation itself starts in prepareSourceInternal.
        this.enabledCallers.add(callback);
        prepareSourceInternal(transferListener);
    }

    public final void refreshSourceInfo(Timeline timeline) {
        // The timeline is stored before the loop so that callers preparing later still receive it.
        this.timeline = timeline;
        Iterator<ResultCallback3> it = mediaSourceCallers.iterator();
        while (it.hasNext()) {
            ResultCallback3 rc3 = it.next();
            rc3.onResult(this, timeline);
        }
    }

    public abstract void releaseSourceInternal();

    public final void releaseSource(ResultCallback3 callback) {
        this.mediaSourceCallers.remove(callback);
        // Last caller: the enabled set is cleared without onDisabled, then the subclass releases
        // its resources.
        if (this.mediaSourceCallers.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
            return;
        }
        disable(callback);
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        DrmEventDispatcher dispatcher = this.drmEventDispatcher;
        Iterator<DrmEventListenerHolder> it = dispatcher.listeners.iterator();
        while (it.hasNext()) {
            DrmEventListenerHolder holder = it.next();
            // Matches by identity, so an equal but distinct listener object is kept.
            if (holder.listener == listener) {
                dispatcher.listeners.remove(holder);
            }
        }
    }

    public final void removeEventListener(MediaLoadListener listener) {
        EventDispatcher2 dispatcher = this.mediaSourceEventDispatcher;
        Iterator<EventListenerHolder> it = dispatcher.listeners.iterator();
        while (it.hasNext()) {
            EventListenerHolder holder = it.next();
            // Same identity match as for DRM listeners.
            if (holder.listener == listener) {
                dispatcher.listeners.remove(holder);
            }
        }
    }

    /**
     * Empty hook for subclasses, called when the enabled set becomes empty.
     */
    public void onDisabled() {
    }

    /**
     * Empty hook for subclasses, called when the first caller is enabled after the set was empty.
     */
    public void onEnabled() {
    }
}
