/*
 * Plays an RTSP stream as a playback period. The constructor builds a ManifestRequest client that
 * reports back through an RtspClientCallback bound to this period. prepare starts the client and
 * keeps any start IOException for maybeThrowPrepareError. maybeFinishPrepare completes preparation
 * once every track's sample queue has an upstream format, giving one TrackFormats group per track.
 * selectTracks creates RtspSampleStreams, deselects unused tracks and passes the chosen loader
 * holders to the client through applySelection. A seek either moves within the buffered samples or
 * records a pending seek, asks the client to seek and flags each active track's reader for reset.
 */
package app.support;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;

public final class RtspMediaPeriod implements PlaybackPeriod {

  public final Allocator allocator;
  public final MediaTrack.Factory eventDispatcher;
  public final ManifestRequest rtspClient;

  /**
   * The position of a track in this list is also its TrackFormats id and the index an
   * RtspSampleStream is created with.
   */
  public final List<RtspTrackState> tracks;
  /**
   * Loader holders of the tracks picked by the latest selectTracks call; the list is cleared and
   * rebuilt on each call.
   */
  public final List<UriLoaderHolder> selectedOutputs;
  public final RtspClientCallback eventListener;
  public final Handler handler;
  public final RtspSourceHolder sourceCallback;

  /**
   * Target of a seek sent to the client that is still outstanding; the unset sentinel means no
   * seek is pending.
   */
  public long pendingSeekPositionUs;
  /**
   * While set, getBufferedPositionUs returns this value instead of reading the queues.
   */
  public long cachedBufferedPositionUs;
  /**
   * Holds a seek requested while nothing was buffered and the stream was not seekable.
   */
  public long seekPositionUs;

  public ImmutableList<TrackFormats> trackGroups;
  public PlaybackPeriodCallback callback;
  @Nullable public IOException loadError;
  public boolean tracksReady;
  public boolean loadingFinished;
  public boolean cancelled;
  public boolean periodSelected;

  public boolean seekable;
  public boolean discontinuityPending;

  @Nullable public RtspMediaSource.RtspPlaybackException playbackError;
  public int state;

  public RtspMediaPeriod(
      Allocator allocator,
      MediaTrack.Factory eventDispatcher,
      Uri uri,
      RtspSourceHolder rtspSourceHolder,
      String userAgent,
      SocketFactory socketFactory,
      boolean debugLoggingEnabled) {
    this.allocator = allocator;
    this.eventDispatcher = eventDispatcher;
    this.sourceCallback = rtspSourceHolder;
    handler = Util.createHandler();
    // The same callback object is passed as both listener arguments of the client.
    RtspClientCallback eventListener = new RtspClientCallback(this, null);
    this.eventListener = eventListener;
    this.rtspClient =
        new ManifestRequest(eventListener, eventListener, userAgent, uri, socketFactory, debugLoggingEnabled);

    tracks = new ArrayList<>();
    selectedOutputs = new ArrayList<>();
    // All three positions start at the unset sentinel, one above Long.MIN_VALUE, which
    // getBufferedPositionUs returns separately to mean loading has finished.
    pendingSeekPositionUs = -9223372036854775807L;
    cachedBufferedPositionUs = -9223372036854775807L;
    seekPositionUs = -9223372036854775807L;
  }

  /**
   * Can be called many times as formats arrive. It returns early when cancelled, when already
   * prepared, or while any queue still lacks an upstream format, so only the first call that finds
   * every format reaches onPrepared.
   */
  public static void maybeFinishPrepare(RtspMediaPeriod mediaPeriod) {
    if (mediaPeriod.cancelled || mediaPeriod.tracksReady) {
      return;
    }
    for (int i = 0; i < mediaPeriod.tracks.size(); i++) {
      if (mediaPeriod.tracks.get(i).sampleQueue.getUpstreamFormat() == null) {
        return;
      }
    }

    // The flag is set before onPrepared runs, so the state check in getTrackGroups passes inside
    // that callback.
    mediaPeriod.tracksReady = true;
    ImmutableList<RtspTrackState> trackStates = ImmutableList.copyOf(mediaPeriod.tracks);
    ImmutableList.Builder<TrackFormats> trackFormatArrayBuilder = new ImmutableList.Builder<>();
    for (int i = 0; i < trackStates.size(); i++) {
      BaseSampleQueue sampleQueue = trackStates.get(i).sampleQueue;
      SampleFormat[] formats = new SampleFormat[1];
      SampleFormat format = sampleQueue.getUpstreamFormat();
      Objects.requireNonNull(format);
      formats[0] = format;
      // Each group holds exactly one format and takes its track index as its id; for example, the
      // third track gets id "2".
      trackFormatArrayBuilder.add(new TrackFormats(Integer.toString(i), formats));
    }
    mediaPeriod.trackGroups = trackFormatArrayBuilder.build();
    // Throws NullPointerException if prepare has not stored a callback.
    Objects.requireNonNull(mediaPeriod.callback).onPrepared(mediaPeriod);
  }

  @Override
  public void prepare(PlaybackPeriodCallback callback, long positionUs) {
    this.callback = callback;
    try {
      rtspClient.start();
    } catch (IOException e) {
      loadError = e;
      ManifestRequest client = this.rtspClient;
      int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
      if (client != null) {
        try {
          client.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    if (loadError != null) {
      throw loadError;
    }
  }

  @Override
  public NodeGraph getTrackGroups() {
    // Throws IllegalStateException until maybeFinishPrepare has completed.
    Assertions.checkState(tracksReady);
    Object empty = NodeGraph.EMPTY;
    ImmutableCollection<TrackFormats> trackGroups = this.trackGroups;
    Objects.requireNonNull(trackGroups);
    return new NodeGraph(trackGroups.toArray(new TrackFormats[0]));
  }

  @Override
  public long selectTracks(
      TrackChoice[] selections,
      boolean[] mayRetainStreamFlags,
      MediaSampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // First pass: clears any existing stream whose selection was removed or may not be kept, so
    // the second pass can create a new one in that slot.
    for (int i = 0; i < selections.length; ++i) {
      if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])){
        streams[i] = null;
      }
    }
    selectedOutputs.clear();

    for (int i = 0; i < selections.length; i++) {
      TrackChoice selection = selections[i];
      if (selection == null) continue;

      TrackFormats trackGroup = selection.getTrackFormats();
      ImmutableList<TrackFormats> trackGroups = this.trackGroups;
      Objects.requireNonNull(trackGroups);
      // The selected group must be one of this period's groups; its position in that list is the
      // track index.
      int index = trackGroups.indexOf(trackGroup);
      selectedOutputs.add(Objects.requireNonNull(tracks.get(index)).loaderHolder);

      // A new stream is created only where the slot is empty, and its reset flag marks it as new
      // for the caller.
      if (this.trackGroups.contains(trackGroup) && streams[i] == null) {
        streams[i] = new RtspSampleStream(this, index);
        streamResetFlags[i] = true;
      }
    }

    // Unselect any tracks that weren't selected
    for (int i = 0; i < tracks.size(); i++) {
      RtspTrackState track = tracks.get(i);
      if (!selectedOutputs.contains(track.loaderHolder)) {
        track.deselect();
      }
    }

    // Marks the period as selected, which applySelection requires; that call still does nothing
    // until every selected holder has a transport.
    periodSelected = true;
    applySelection();

    return positionUs;
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return !loadingFinished;
  }

  @Override
  public long getBufferedPositionUs() {
    // Long.MIN_VALUE is returned both when loading has finished and when there are no tracks.
    if (loadingFinished || tracks.isEmpty()) {
      return Long.MIN_VALUE;
    }
    if (cachedBufferedPositionUs != -9223372036854775807L) {
      return cachedBufferedPositionUs;
    }
    boolean allTracksUnselected = true;
    long minAllSampleQueuesBufferedPositionUs = Long.MAX_VALUE;
    for (int i = 0; i < tracks.size(); i++) {
      RtspTrackState trackState = tracks.get(i);
      if (trackState.skipped) {
        continue;
      }
      // The result is the smallest largest-queued timestamp among non-skipped tracks; for example,
      // queues at 5,000,000 and 4,200,000 us give 4,200,000.
      minAllSampleQueuesBufferedPositionUs =
          Math.min(
              minAllSampleQueuesBufferedPositionUs,
              trackState.sampleQueue.getLargestQueuedTimestampUs());
      allTracksUnselected = false;
    }
    // Returns 0 when every track is skipped or when the minimum is Long.MIN_VALUE.
    if (allTracksUnselected || minAllSampleQueuesBufferedPositionUs == Long.MIN_VALUE) {
      return 0;
    }
    return minAllSampleQueuesBufferedPositionUs;
  }

  @Override
  public long getNextLoadPositionUs() {
    return getBufferedPositionUs();
  }

  @Override
  public long readDiscontinuity() {
    // A pending discontinuity is reported once, as position 0, and then cleared; otherwise the
    // unset sentinel is returned.
    if (discontinuityPending) {
      discontinuityPending = false;
      return 0;
    }
    return -9223372036854775807L;
  }

  @Override
  public long seekToUs(long positionUs) {
    // With nothing buffered and a non-seekable stream, the seek is only stored in seekPositionUs
    // and nothing is sent to the client.
    if (getBufferedPositionUs() == 0 && !seekable) {
      seekPositionUs = positionUs;
      return positionUs;
    }

    discardBuffer(positionUs, false);
    // Caches the target so getBufferedPositionUs returns it right after the seek.
    cachedBufferedPositionUs = positionUs;

    // If an earlier seek is still pending: client state 1 accepts the position without sending
    // anything, state 2 replaces the pending target and sends a new seek, and any other state
    // throws IllegalStateException.
    if (hasPendingSeek()) {
      int rtspPlaybackState = rtspClient.playbackState;
      if (rtspPlaybackState == 1) {
        return positionUs;
      } else if (rtspPlaybackState != 2) {
        throw new IllegalStateException();
      }
      pendingSeekPositionUs = positionUs;
      rtspClient.seek(positionUs);
      return positionUs;
    }

    boolean seekInsideBuffer = true;
    for (int i = 0; i < tracks.size(); i++) {
      BaseSampleQueue sampleQueue = tracks.get(i).sampleQueue;
      // Tries to seek each queue within its buffer; the first queue that cannot do so ends the
      // loop and forces a seek on the client.
      if (!sampleQueue.seekTo(positionUs, /* allowTimeBeyondBuffer= */ false)) {
        seekInsideBuffer = false;
        break;
      }
    }

    if (seekInsideBuffer) {
      return positionUs;
    }

    pendingSeekPositionUs = positionUs;
    rtspClient.seek(positionUs);
    for (int i = 0; i < tracks.size(); i++) {
      RtspTrackState track = tracks.get(i);
      if (!track.skipped) {
        // Sets the reader's reset flag while holding its lock, then turns off sync-required on the
        // track's queue and stores the seek position there.
        PacketReader reader = track.loaderHolder.loader.reader;
        Objects.requireNonNull(reader);
        synchronized (reader.lock) {
          reader.resetPending = true;
        }
        track.sampleQueue.setSyncRequired(false);
        track.sampleQueue.pendingSeekUs = positionUs;
      }
    }

    return positionUs;
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekAdjustment seekParameters) {
    return positionUs;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
  }

  @Override
  public boolean isLoading() {
    return !loadingFinished;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    // No samples are discarded while a seek is pending.
    if (hasPendingSeek()) { return; }
    for (int i = 0; i < tracks.size(); i++) {
      RtspTrackState track = tracks.get(i);
      if (!track.skipped) {
        track.sampleQueue.discardTo(positionUs, toKeyframe, true);
      }
    }
  }

  /**
   * Adds the selected loader holders to the client and flushes it only when the period is selected
   * and every selected holder has a transport; otherwise it does nothing.
   */
  public final void applySelection() {
    boolean allSelectedTracksUploaded = true;
    for (int i = 0; i < selectedOutputs.size(); i++) {
      // Once any holder lacks a transport, &= keeps the flag false; an empty selection leaves it
      // true.
      allSelectedTracksUploaded &= selectedOutputs.get(i).transport != null;
    }
    if (!allSelectedTracksUploaded || !periodSelected) {
      return;
    }
    rtspClient.loaderHolders.addAll(selectedOutputs);
    rtspClient.flush();
  }

  // -9223372036854775807L marks an unset position
  public final boolean hasPendingSeek() {
    return pendingSeekPositionUs != -9223372036854775807L;
  }
}
