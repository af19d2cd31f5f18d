/*
 * Chooses which media segments and segment parts each selected HLS variant should load next, based
 * on the playlist snapshots held by the tracker. The constructor builds separate data sources for
 * media and for keys, a track group over all formats, and an initial selection that excludes
 * formats with roleFlags bit 0x4000 set. getSegmentPosition turns a previous chunk or a playback
 * position into a media sequence number and part index. getMediaChunks feeds that into a per-track
 * list of remaining segments and parts. getChunkIndexState checks whether a loaded part still
 * matches the current playlist, and createKeyChunk makes a loader for a key URI not yet in
 * keyCache.
 */
package app.support;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;

public class HlsChunkSource {

    public final CameraXConfig dataSource;
    public final CameraXConfig encryptionDataSource;
    public final DefaultHolder playlistState;
    public final HlsPlaylistTracker playlistTracker;
    public final Uri[] playlistUris;
    public final Format[] trackFormats;
    public final TrackFormats trackGroup;
    @Nullable
    public final List<Format> muxedCaptionFormats;
    public final ListenerRegistry listenerRegistry;

    public final PlayerId playerId;
    public final UriByteCache keyCache;

    public TrackSelection trackSelection;
    public long liveEdgeTimeUs = C.TIME_UNSET;
    @Nullable
    public IOException fatalError;
    @Nullable
    public Uri expectedPlaylistUrl;
    public boolean scheduled;
    public boolean seekToLiveEdge;
    public boolean loadedOnce;
    public byte[] scratchSpace = Util.EMPTY_BYTE_ARRAY;


    public HlsChunkSource(DefaultHolder playlistState, HlsPlaylistTracker playlistTracker, Uri[] playlistUris, Format[] trackFormats, ConfigBuilderWrapper builderWrapper, @Nullable TransferListener transferListener, ListenerRegistry listenerRegistry, @Nullable List<Format> muxedCaptionFormats, PlayerId playerId) {
        this.playlistState = playlistState;
        this.playlistTracker = playlistTracker;
        this.playlistUris = playlistUris;
        this.trackFormats = trackFormats;
        this.listenerRegistry = listenerRegistry;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.playerId = playerId;

        keyCache = new UriByteCache(4);

        dataSource = builderWrapper.build();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        encryptionDataSource = builderWrapper.build();
        trackGroup = new TrackFormats("", trackFormats);

        ArrayList<Integer> listOfValues = new ArrayList<>();
        for (int i = 0; i < playlistUris.length; i++) {
            if ((trackFormats[i].roleFlags & 0x4000) == 0) {
                listOfValues.add(Integer.valueOf(i));
            }
        }
        trackSelection = new ExcludingTrackSelection(trackGroup, Ints.toArray(listOfValues));
    }

    public MediaChunkIterator[] getMediaChunks(@Nullable PreviousChunk previousChunk, long positionUs) {
        List segmentsList;
        int nextSegmentIndex;
        // This is -1 when there is no previous chunk, so every track counts as a switch in the
        // call below.
        int previousTrackIndex = previousChunk == null ? -1 : trackGroup.indexOf(previousChunk.trackFormat);
        int length = trackSelection.length();
        MediaChunkIterator[] iteratorOptions = new MediaChunkIterator[length];
        for (int outputIndex = 0; outputIndex < length; outputIndex++) {
            int trackIndex = trackSelection.getIndexInTrackGroup(outputIndex);
            Uri uri = playlistUris[trackIndex];
            // A track whose playlist snapshot is not valid yields an empty iterator rather than
            // failing the whole array.
            if (!((HlsPlaylistTrackerImpl) playlistTracker).isSnapshotValid(uri)) {
                iteratorOptions[outputIndex] = MediaChunkIterator.EMPTY;
            } else {
                AdSize2 playlistSnapshot = ((HlsPlaylistTrackerImpl) playlistTracker).getPlaylistSnapshot(uri, false);
                Objects.requireNonNull(playlistSnapshot);
                // This is the offset of this snapshot from the tracker's initialStartTimeUs;
                // segment times are relative to it.
                long initialStartTimeUs = playlistSnapshot.startTimeUs - ((HlsPlaylistTrackerImpl) playlistTracker).initialStartTimeUs;
                Pair<Long, Integer> segmentPosition = getSegmentPosition(previousChunk, trackIndex != previousTrackIndex, playlistSnapshot, initialStartTimeUs, positionUs);
                long longValue = segmentPosition.first;
                long intValue = segmentPosition.second;
                String str = ((BannerResult) playlistSnapshot).baseUri;
                long partIndex = intValue;
                int segmentIndex = (int) (longValue - playlistSnapshot.mediaSequence);
                // An index equal to segments.size() passes this check: no full segment is left,
                // but trailing parts may still be added below.
                if (segmentIndex < 0 || playlistSnapshot.segments.size() < segmentIndex) {
                    segmentsList = ImmutableList.of();
                } else {
                    ArrayList arrayList = new ArrayList();
                    List<PlaylistSegment> segments = playlistSnapshot.segments;
                    if (segmentIndex < segments.size()) {
                        // A part index other than -1 means loading resumes inside this segment.
                        // Part 0 takes the whole segment, a later part takes the remaining parts,
                        // and a part index past the last part takes nothing from it. In every case
                        // the full segments continue from the next one.
                        if (partIndex != -1) {
                            PlaylistSegment segment = playlistSnapshot.segments.get(segmentIndex);
                            if (partIndex == 0) {
                                arrayList.add(segment);
                            } else if (partIndex < segment.parts.size()) {
                                List<DrmSegment> subList = segment.parts;
                                arrayList.addAll(subList.subList((int) partIndex, subList.size()));
                            }
                            nextSegmentIndex = segmentIndex + 1;
                        } else {
                            nextSegmentIndex = segmentIndex;
                        }
                        arrayList.addAll(playlistSnapshot.segments.subList(nextSegmentIndex, playlistSnapshot.segments.size()));
                        // Resetting the part index makes the trailing parts start from their first
                        // entry once full segments were added.
                        partIndex = 0;
                    }
                    // Trailing parts are appended only when the snapshot's durationUs is set, and
                    // an index of -1 maps to the first one. Example: mediaSequence 100, sequence
                    // 102, part 1 and five segments give parts 1 onward of segment 2, then
                    // segments 3 and 4, then every trailing part.
                    if (playlistSnapshot.durationUs != C.TIME_UNSET) {
                        int trailingPartIndex = (int) (partIndex == -1 ? 0 : partIndex);
                        if (trailingPartIndex < playlistSnapshot.trailingParts.size()) {
                            List<DrmSegment> trailingParts = playlistSnapshot.trailingParts;
                            arrayList.addAll(trailingParts.subList(trailingPartIndex, trailingParts.size()));
                        }
                    }
                    segmentsList = Collections.unmodifiableList(arrayList);
                }
                iteratorOptions[outputIndex] = new SegmentListIndex(str, initialStartTimeUs, segmentsList);
            }
        }
        return iteratorOptions;
    }

    // Returns 0 for a gap segment, 2 when the chunk's segment is gone or has another uri, otherwise 1.
    public int getChunkIndexState(PreviousChunk previousChunk) {
        // A chunk index of -1 marks a chunk that covered a whole segment, which is always reported
        // as 1.
        if (previousChunk.chunkIndex == -1) {
            return 1;
        }
        Uri uri = playlistUris[trackGroup.indexOf(previousChunk.trackFormat)];
        AdSize2 playlistSnapshot = ((HlsPlaylistTrackerImpl) playlistTracker).getPlaylistSnapshot(uri, false);
        Objects.requireNonNull(playlistSnapshot);
        // A negative index means the segment lies before this snapshot's first media sequence, and
        // it is reported as 1.
        int segmentIndex = (int) (((MediaChunk) previousChunk).lastSampleIndex - playlistSnapshot.mediaSequence);
        if (segmentIndex < 0) {
            return 1;
        }
        List<DrmSegment> list = segmentIndex < playlistSnapshot.segments.size() ? playlistSnapshot.segments.get(segmentIndex).parts : playlistSnapshot.trailingParts;
        if (previousChunk.chunkIndex >= list.size()) {
            return 2;
        }
        DrmSegment segment = list.get(previousChunk.chunkIndex);
        if (segment.gap) {
            return 0;
        }
        // The part's URI, resolved against the playlist base URI, must equal the URI that the
        // chunk was loaded from.
        return !Util.areEqual(Uri.parse(UriUtil.resolve(((BannerResult) playlistSnapshot).baseUri, segment.uri)), previousChunk.dataSpec.uri) ? 2 : 1;
    }

    public final Pair<Long, Integer> getSegmentPosition(@Nullable PreviousChunk previousChunk, boolean switchingTrack, AdSize2 playlist, long playlistStartOffsetUs, long positionUs) {
        long sequence;
        int partIndex;
        long nextPartIndex = -1;
        // When continuing on the same track, a finished whole-segment chunk moves to
        // getNextChunkIndex() with part -1, and a finished part moves to the next part of the same
        // sequence. An unfinished chunk returns its own sequence and part, so it loads again.
        if (previousChunk != null && !switchingTrack) {
            if (previousChunk.loadFinished) {
                if (previousChunk.chunkIndex == -1) {
                    sequence = previousChunk.getNextChunkIndex();
                } else {
                    sequence = ((MediaChunk) previousChunk).lastSampleIndex;
                }
                if (previousChunk.chunkIndex != -1) {
                    nextPartIndex = previousChunk.chunkIndex + 1;
                }
                return new Pair<>(Long.valueOf(sequence), Integer.valueOf((int) nextPartIndex));
            }
            return new Pair<>(Long.valueOf(((MediaChunk) previousChunk).lastSampleIndex), Integer.valueOf(previousChunk.chunkIndex));
        }
        // e.g. durationUs 6,000,000 and offset 10,000,000 give 16,000,000.
        long playlistEndUs = playlist.durationUs + playlistStartOffsetUs;
        // Without a live-edge seek, a track switch starts from where the previous chunk started
        // instead of from the playback position.
        if (previousChunk != null && !seekToLiveEdge) {
            positionUs = previousChunk.startTimeUs;
        }
        if (playlist.hasEndTag || positionUs < playlistEndUs) {
            long positionInPlaylistUs = positionUs - playlistStartOffsetUs;
            List<PlaylistSegment> segments = playlist.segments;
            Long boxedPosition = Long.valueOf(positionInPlaylistUs);
            boolean independentSegments = ((HlsPlaylistTrackerImpl) playlistTracker).hasIndependentSegments;
            // With stayInBounds, a position before the first segment maps to index 0. Without it,
            // which happens for independent segments after a previous chunk, the search can return
            // -1, giving mediaSequence - 1 and skipping the part loop.
            boolean stayInBounds = !independentSegments || previousChunk == null;
            int binarySearch = Util.binarySearchFloor(segments, boxedPosition, true, stayInBounds);
            long sequenceNumber = binarySearch + playlist.mediaSequence;
            if (binarySearch >= 0) {
                PlaylistSegment playlistSegment = playlist.segments.get(binarySearch);
                // A position before this segment's startTimeUs plus startOffset searches the
                // segment's own parts; otherwise it searches the trailing parts after the last
                // full segment.
                List<DrmSegment> parts = positionInPlaylistUs < playlistSegment.startTimeUs + playlistSegment.startOffset ? playlistSegment.parts : playlist.trailingParts;
                for (int index = 0; index < parts.size(); index++) {
                    DrmSegment drmSegment = parts.get(index);
                    // Only the first part ending after the position is considered. If that part is
                    // independent it is returned, with trailing parts adding one to the sequence;
                    // otherwise the loop stops and the whole segment is used with part -1.
                    if (positionInPlaylistUs < drmSegment.startTimeUs + drmSegment.startOffset) {
                        if (drmSegment.independent) {
                            sequenceNumber += parts == playlist.trailingParts ? 1L : 0L;
                            partIndex = index;
                            return new Pair<>(Long.valueOf(sequenceNumber), Integer.valueOf(partIndex));
                        }
                        break;
                    }
                }
            }
            partIndex = -1;
            return new Pair<>(Long.valueOf(sequenceNumber), Integer.valueOf(partIndex));
        }
        // Past the end of a live playlist, the next sequence after its last segment is requested;
        // for example, mediaSequence 100 with 5 segments gives 105.
        return new Pair<>(Long.valueOf(playlist.mediaSequence + playlist.segments.size()), -1);
    }

    @Nullable
    public final MediaChunkBase createKeyChunk(@Nullable Uri uri, int trackIndex) {
        if (uri == null) {
            return null;
        }
        // A URI already in keyCache is removed and put back with the same bytes, and no load chunk
        // is returned because the key is already held.
        byte[] removeResult = keyCache.cache.remove(uri);
        if (removeResult != null) {
            byte[] putResult = keyCache.cache.put(uri, removeResult);
            return null;
        }
        Map<String, String> emptyMap = Collections.emptyMap();
        Assertions.checkStateNotNull(uri, "The uri must be set.");
        // The request reads from position 0 with length -1, the library's unset length, so the
        // whole key resource is read. The loader uses encryptionDataSource and the shared
        // scratchSpace buffer.
        DataSpec dataSpec = new DataSpec(uri, 0L, 1, null, emptyMap, 0L, -1L, null, 1, null);
        return new ByteArrayDataLoader(encryptionDataSource, dataSpec, trackFormats[trackIndex], trackSelection.getSelectionReason(), trackSelection.getSelectionData(), scratchSpace);
    }


}
