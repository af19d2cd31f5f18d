/*
 * Takes extractor, loader and format callbacks for an RTSP media period and writes their results
 * back into that period. If a load finishes with nothing buffered and the period is not yet marked
 * seekable, it reconnects RTSP and rebuilds each non-TCP track on the fallback data channel
 * factory, keeping track selections. Any other completion retries only the matching track. Errors
 * that arrive before the tracks are ready become loadError, bind failures are counted against a
 * limit, and all other errors become playbackError. Format and end-of-tracks events post
 * maybeFinishPrepare to the period's handler.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Objects;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

public final class RtspClientCallback
    implements ExtractorOutput,
        LoadCallback,
        FormatListener,
        Marker,
        LibraryMarker {

  public final RtspMediaPeriod client;

  public RtspClientCallback(RtspMediaPeriod rtspMediaPeriod, RtspSetupCallback rtspSetupCallback) {
    client = rtspMediaPeriod;
  }

  public void setError(String str, @Nullable Throwable th) {
    client.loadError = th == null ? new IOException(str) : new IOException(str, th);
  }

  @Override
  public void onLoadCompleted(Loadable loadable, long j, long j2) {
    StreamLoader streamLoader = (StreamLoader) loadable;
    // A buffered position of zero means no data arrived; seekable then doubles as the "TCP retry
    // done" flag, so the fallback runs at most once.
    if (client.getBufferedPositionUs() == 0) {
      RtspMediaPeriod rtspMediaPeriod = client;
      if (!rtspMediaPeriod.seekable) {
        ManifestRequest manifestRequest = rtspMediaPeriod.rtspClient;
        Objects.requireNonNull(manifestRequest);
        try {
          // The old connection is closed, a new message channel and socket are opened, and the
          // session id, connected flag and pending request are cleared, so the session starts
          // over.
          manifestRequest.close();
          manifestRequest.messageChannel =
              new RtspMessageChannel(new RtspMessageSender(manifestRequest));
          manifestRequest.messageChannel.open(manifestRequest.createSocket(manifestRequest.socketFactory));
          manifestRequest.sessionId = null;
          manifestRequest.connected = false;
          manifestRequest.pendingRequest = null;
        } catch (IOException e) {
          LibraryMarker listener = manifestRequest.listener;
          RtspMediaSource.RtspPlaybackException playbackException =
              new RtspMediaSource.RtspPlaybackException(e);
          ((RtspClientCallback) listener).client.playbackError = playbackException;
        }
        MediaTrack.Factory fallbackFactory =
            rtspMediaPeriod.eventDispatcher.getFallbackFactory();
        // Without a fallback factory no rebuild is possible; the error is recorded, yet seekable
        // is still set below, so this is not attempted again.
        if (fallbackFactory == null) {
          rtspMediaPeriod.playbackError =
              new RtspMediaSource.RtspPlaybackException("No fallback data channel factory for TCP retry");
        } else {
          ArrayList arrayList = new ArrayList(rtspMediaPeriod.tracks.size());
          ArrayList arrayList2 = new ArrayList(rtspMediaPeriod.selectedOutputs.size());
          for (int i = 0; i < rtspMediaPeriod.tracks.size(); i++) {
            RtspTrackState rtspTrackState = rtspMediaPeriod.tracks.get(i);
            // Tracks already on TCP are kept as they are; every other track gets a new state built
            // from the same track info and index on the fallback factory.
            if (!rtspTrackState.usingTcp) {
              RtspTrackState rtspTrackState2 =
                  new RtspTrackState(
                      rtspMediaPeriod,
                      rtspTrackState.track.trackInfo,
                      i,
                      fallbackFactory);
              arrayList.add(rtspTrackState2);
              // Each new sample queue is bound to its new loader and the period's event listener
              // before any old state is retried.
              rtspTrackState2.sampleQueue.bindLoader(
                  rtspTrackState2.track.loader, rtspMediaPeriod.eventListener, 0);
              // A selection carries over only when the old state's track was selected, so the new
              // selection list mirrors the old one.
              if (rtspMediaPeriod.selectedOutputs.contains(rtspTrackState.track)) {
                arrayList2.add(rtspTrackState2.track);
              }
            } else {
              arrayList.add(rtspTrackState);
            }
          }
          // The old list is copied before tracks is replaced; retry is then called on every state
          // in that copy, including the TCP states that were kept.
          ImmutableList copyOf = ImmutableList.copyOf(rtspMediaPeriod.tracks);
          rtspMediaPeriod.tracks.clear();
          rtspMediaPeriod.tracks.addAll(arrayList);
          rtspMediaPeriod.selectedOutputs.clear();
          rtspMediaPeriod.selectedOutputs.addAll(arrayList2);
          for (int i2 = 0; i2 < copyOf.size(); i2++) {
            ((RtspTrackState) copyOf.get(i2)).retry();
          }
        }
        rtspMediaPeriod.seekable = true;
        return;
      }
      return;
    }
    // Otherwise the finished loader is matched by identity to its track, and only that track is
    // retried; a loader that matches no track is ignored.
    for (int i3 = 0; i3 < client.tracks.size(); i3++) {
      RtspTrackState rtspTrackState3 = client.tracks.get(i3);
      if (rtspTrackState3.track.loader == streamLoader) {
        rtspTrackState3.retry();
        return;
      }
    }
  }

  @Override
  public TrackOutput track(int i, int i2) {
    // The extractor's first argument is used as an index into tracks; the second argument has no
    // effect, and a null entry throws.
    RtspTrackState rtspTrackState = client.tracks.get(i);
    Objects.requireNonNull(rtspTrackState);
    return rtspTrackState.output;
  }

  @Override
  public void endTracks() {
    RtspMediaPeriod rtspMediaPeriod = client;
    // maybeFinishPrepare is posted to the period's handler instead of being called here, so it
    // runs on that handler's thread.
    rtspMediaPeriod.handler.post(() -> RtspMediaPeriod.maybeFinishPrepare(rtspMediaPeriod));
  }

  @Override
  public void onFormat(Format format) {
    RtspMediaPeriod rtspMediaPeriod = client;
    rtspMediaPeriod.handler.post(() -> RtspMediaPeriod.maybeFinishPrepare(rtspMediaPeriod));
  }

  @Override
  public void seekMap(SeekMap seekMap) {
  }

  @Override
  public void onLoadCanceled(Loadable loadable, long j, long j2, boolean z) {
    StreamLoader streamLoader = (StreamLoader) loadable;
  }

  @Override
  public LoadErrorAction onLoadError(
      Loadable loadable,
      long j,
      long j2,
      IOException iOException,
      int i) {
    StreamLoader streamLoader = (StreamLoader) loadable;
    // Before the tracks are ready, any error is kept as loadError for preparation to report.
    if (!client.tracksReady) {
      client.loadError = iOException;
    } else if (iOException.getCause() instanceof BindException) {
      // The post-increment of client.state counts bind failures: when state is 0, 1 or 2
      // beforehand, Loader.a is returned; from the fourth bind failure on, control falls through
      // to Loader.b.
      if (client.state++ < 3) {
        return Loader.a;
      }
    } else {
      client.playbackError =
          new RtspMediaSource.RtspPlaybackException(streamLoader.dataSource.udpSource.toString(), iOException);
    }
    return Loader.b;
  }
}
