package app.support;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;


/** Extracts VP9 samples from RTP packets. */
public final class RtpVp9Reader implements TrackOutput2 {

  public TrackOutput trackOutput;

  /** The current frame's size so far. */
  public int accumulatedSize;

  public final SampleKey payload;

  /** The RTP timestamp that sample times are measured from, set on seek or by the first frame. */
  public long firstTimestamp;
  /** The current rtp timestamp offset. */
  public long timestampOffset;
  /** The sequence number of the last accepted packet. */
  public int lastSequenceNumber;

  /** The current VP9 frame's width. */
  public int frameWidth;
  /** The current VP9 frame's height. */
  public int frameHeight;
  /** Whether the current frame started at the beginning of a VP9 partition. */
  public boolean partitionStarted;
  /** Whether the current frame is a key frame. */
  private boolean isKeyFrame;

  public boolean formatSet;

  /**
   * Constructs an instance.
   *
   * @param payload The {@link SampleKey} holding the track's format.
   */
  public RtpVp9Reader(SampleKey payload) {
    this.payload = payload;
    // Unset until the first frame or a seek.
    firstTimestamp = -9223372036854775807L;
    timestampOffset = 0;
    lastSequenceNumber = -1;
    frameWidth = -1;
    frameHeight = -1;
    partitionStarted = false;
    formatSet = false;
  }

  @Override
  public void writeSample(ParsableByteArray data, long timestamp, int sequenceNumber, boolean rtpMarker) {
    // setFormat must have run before any packet is written.
    Assertions.checkNotNull(trackOutput);
    int firstPayloadByte = data.readUnsignedByte();
    // A frame may only begin with a packet whose first payload byte has bit 0x08 set. Earlier
    // packets are discarded.
    if (!partitionStarted) {
      if ((firstPayloadByte & 0x08) == 0) {
        Log.w("RtpVp9Reader", "First payload octet of the RTP packet is not the beginning of a new VP9"
                + " partition, Dropping current packet.");
        return;
      } else {
        partitionStarted = true;
      }
    } else {
      // Once a frame has started, only the packet right after the last accepted one is taken.
      int expectedSequenceNumber = RtpPacket.nextSequenceNumber(lastSequenceNumber);
      if (sequenceNumber != expectedSequenceNumber) {
        Log.w(
            "RtpVp9Reader",
            Util.formatInvariant(
                "Received RTP packet with unexpected sequence number. Expected: %d; received: %d."
                    + " Dropping packet.",
                expectedSequenceNumber, sequenceNumber));
        return;
      }
    }
    // When bit 0x80 is set, the next byte is consumed here. If that byte's top bit is also set and
    // no bytes follow, the packet is dropped.
    if ((firstPayloadByte & 0x80) != 0 && (data.readUnsignedByte() & 0x80) != 0 && data.bytesLeft() < 1) {
      return;
    }
    // Throws if bit 0x10 is set.
    Assertions.checkArgument((firstPayloadByte & 0x10) == 0, "VP9 flexible mode is not supported.");
    // When bit 0x20 is set, one byte is skipped. A second byte is skipped only when data remains
    // after the first.
    if ((firstPayloadByte & 0x20) != 0) {
      data.skipBytes(1);
      if (data.bytesLeft() < 1) {
        return;
      } else if ((firstPayloadByte & 0x10) == 0) {
        data.skipBytes(1);
      }
    }
    // Bit 0x02 marks a scalability structure ahead of the VP9 payload.
    if ((firstPayloadByte & 0x02) != 0) {
      int secondPayloadByte = data.readUnsignedByte();
      // The top three bits hold the layer count minus one, so 0b010xxxxx gives 3 layers.
      int numberOfSpatialLayers = ((secondPayloadByte >> 5) & 0x07) + 1;
      boolean hasResolution = (secondPayloadByte & 0x10) != 0;
      boolean hasPgDescription = (secondPayloadByte & 0x08) != 0;

      if (hasResolution) {
        // Each layer carries a 2-byte width and a 2-byte height, so 3 layers need 12 bytes. Only
        // the last layer's size is kept.
        if (data.bytesLeft() < 4 * numberOfSpatialLayers) {
          return;
        } else {
          for (int i = 0; i < numberOfSpatialLayers; i++) {
            frameWidth = data.readUnsignedShort();
            frameHeight = data.readUnsignedShort();
          }
        }
      }
      if (hasPgDescription) {
        int numFramesInGoP = data.readUnsignedByte();
        if (data.bytesLeft() < numFramesInGoP) {
          return;
        } else {
          for (int i = 0; i < numFramesInGoP; i++) {
            int frameDescription = data.readUnsignedShort();
            // Bits 2 and 3 give 0 to 3 reference bytes to skip.
            int numReferences = (frameDescription & 0x0C) >> 2;
            if (data.bytesLeft() < numReferences) {
              return;
            } else {
              data.skipBytes(numReferences);
            }
          }
        }
      }
    }

    // Flag 1 marks a key frame. It is decided on the first packet of a frame, whose next payload
    // byte must have bit 0x04 clear, and kept for the whole frame.
    if (accumulatedSize == 0) {
      isKeyFrame = partitionStarted && ((data.peekUnsignedByte() & 0x04) == 0);
    }
    int flags = isKeyFrame ? 1 : 0;

    // The format is updated at most once, after both dimensions have been parsed, and only if they
    // differ from the current format.
    if (!formatSet && frameWidth != -1 && frameHeight != -1) {
      if (frameWidth != payload.format.width || frameHeight != payload.format.height) {
        Format.Builder formatBuilder = payload.format.buildUpon();
        formatBuilder.setWidth(frameWidth);
        formatBuilder.setHeight(frameHeight);
        trackOutput.format(formatBuilder.build());
      }
      formatSet = true;
    }

    // All remaining bytes are payload. Sizes add up across the frame's packets until the marker.
    int sampleSize = data.bytesLeft();
    trackOutput.sampleData(data, sampleSize, 0);
    accumulatedSize += sampleSize;

    if (rtpMarker) {
      if (firstTimestamp == -9223372036854775807L) {
        firstTimestamp = timestamp;
      }
      // Converts 90 kHz RTP clock ticks to microseconds.
      long startTimeOffsetUs = Util.scaleLargeTimestamp(
                      timestamp - firstTimestamp, 1000000L, 90000L);
      // For example, 45000 ticks past firstTimestamp gives 500000 µs, which is then added to
      // timestampOffset.
      long startTimeUs = timestampOffset + startTimeOffsetUs;
      // The sample covers every packet since the last marker, so the size and the partition state
      // are reset afterwards.
      trackOutput.sampleMetadata(startTimeUs, flags, accumulatedSize, 0, null);
      accumulatedSize = 0;
      partitionStarted = false;
    }
    // Dropped packets return earlier and never advance this.
    lastSequenceNumber = sequenceNumber;
  }

  @Override
  public void setFormat(ExtractorOutput extractorOutput, int trackId) {
    // Track type 2 is video in ExoPlayer.
    trackOutput = extractorOutput.track(trackId, 2);
    trackOutput.format(payload.format);
  }

  @Override
  public void seek(long nextRtpTimestamp, long timestampOffset) {
    // Later sample times are measured from this timestamp, and any partly built frame is
    // discarded.
    firstTimestamp = nextRtpTimestamp;
    accumulatedSize = 0;
    this.timestampOffset = timestampOffset;
  }

  @Override
  public void commitSample(long timestamp, int sequenceNumber) {}
}
