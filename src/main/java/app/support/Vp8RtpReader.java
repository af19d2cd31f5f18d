/*
 * Turns RTP packets carrying VP8 into samples on one video track. setFormat must run first to
 * create the track, and commitSample or seek supplies the RTP start timestamp. writeSample then
 * strips each packet's payload descriptor and appends the payload to the current sample. It emits
 * sample metadata when a new partition starts or the marker bit is set. partitionSize,
 * partitionStarted, keyframe and sampleTimeUs carry the sample in progress across packets.
 */
package app.support;


import com.google.android.exoplayer2.Format;
import java.util.Objects;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

/**
 * Extracts VP8 from a RTP stream.
 */
public final  class Vp8RtpReader implements TrackOutput2 {

  /**
   * Supplies the initial Format; its width and height are compared with the first frame's
   * dimensions.
   */
  public final SampleKey payloadFormat;

  /**
   * Holds Long.MIN_VALUE + 1 until commitSample or seek sets the first RTP timestamp.
   */
  public long startTimeUs;
  /**
   * Sequence number of the last processed packet; dropped packets do not update it.
   */
  public int previousSequenceNumber;
  public TrackOutput trackOutput;

  public int partitionSize;
  public long sampleTimeUs;
  /**
   * Microseconds added to every sample time; seek sets it.
   */
  public long timestampOffset;
  public boolean partitionStarted;
  public boolean keyframe;
  /**
   * Set after the first processed packet's dimensions have been checked, so later frames never
   * change the format.
   */
  public boolean formatSent;

  /** Creates a new instance. */
  public Vp8RtpReader(SampleKey payloadFormat) {
    this.payloadFormat = payloadFormat;

    startTimeUs = -9223372036854775807L;
    previousSequenceNumber = -1;
    // -1 means no payload has been written since construction, the last seek or the last sample.
    partitionSize = -1;
    sampleTimeUs = -9223372036854775807L;
    timestampOffset = 0;
    partitionStarted = false;
    keyframe = false;
    formatSent = false;
  }

  @Override
  public void writeSample(
      ParsableByteArray data, long rtpTimestamp, int sequenceNumber, boolean rtpMarker) {
    Assertions.checkStateNotNull(trackOutput);

    boolean shouldProcess = true;

    int payloadDescriptor = data.readUnsignedByte();
    // Bit 0x10 with the low three bits 0 marks the start of a frame's first partition. The
    // previous frame is emitted first if it gathered bytes and had no marker.
    if ((payloadDescriptor & 0x10)
            == 0x10
        && (payloadDescriptor & 0x07) == 0) {
      // Start of a new partition.
      if (partitionStarted && partitionSize > 0) {
        outputSample();
      }

      partitionStarted = true;
    } else {
      if (!partitionStarted) {
        // The start of the VP8 first partition hasn't been received, so drop the packet.
        Log.w("RtpVP8Reader", "RTP packet is not the start of a new VP8 partition, skipping.");
        shouldProcess = false;
      } else {
        // Check RTP sequence number: If the current packet is not the beginning of a new VP8 partition
        // then it must be received in sequence.
        int expectedSequenceNumber = RtpPacket.nextSequenceNumber(previousSequenceNumber);
        // Only lower numbers are dropped; a gap with a higher number is accepted and the sample
        // continues.
        if (sequenceNumber < expectedSequenceNumber) {
          Log.w(
              "RtpVP8Reader",
              Util.formatInvariant(
                  "Received RTP packet with unexpected sequence number. Expected: %d; received: %d."
                      + " Dropping packet.",
                  expectedSequenceNumber, sequenceNumber));
          shouldProcess = false;
        }
      }
    }

    // Ignore extended fields.
    if (shouldProcess && (payloadDescriptor & 0x80) != 0) {
      // The extension byte replaces payloadDescriptor. Its 0x80 bit adds one picture-id byte, or
      // two when that byte's own 0x80 bit is set; 0x40 adds one byte, and 0x20 or 0x10 share one
      // byte.
      payloadDescriptor = data.readUnsignedByte();
      if ((payloadDescriptor & 0x80) != 0) {
        int extendedFields = data.readUnsignedByte();
        if ((extendedFields & 0x80) != 0) {
          data.skipBytes(1);
        }
      }
      if ((payloadDescriptor & 0x40) != 0) {
        data.skipBytes(1);
      }
      if ((payloadDescriptor & 0x20) != 0 || (payloadDescriptor & 0x10) != 0) {
        data.skipBytes(1);
      }
    }

    if (shouldProcess) {
      if (partitionSize == -1 && partitionStarted) {
        // Bit 0 of the first VP8 payload byte is 0 for a key frame. It is read once per sample,
        // before any of the sample's bytes are written.
        keyframe = (data.peekUnsignedByte() & 0x01) == 0;
      }

      if (!formatSent) {
        // The position is restored after reading, so the full payload is still written below. Each
        // 16-bit little-endian value keeps its low 14 bits: bytes 0x80 0x02 give 0x0280 = 640.
        int frameHeaderPos = data.getPosition();
        // Skip the frame tag and the start code.
        data.setPosition(frameHeaderPos + 6);
        // Read the next 2 + 2 bytes for the frame dimensions.
        int widthBytes = data.readLittleEndianUnsignedShort();
        int width = widthBytes & 0x3fff;
        int heightBytes = data.readLittleEndianUnsignedShort();
        int height = heightBytes & 0x3fff;
        data.setPosition(frameHeaderPos);

        // A new Format goes out only when the size differs from the one sent in setFormat.
        if (width != payloadFormat.format.width || height != payloadFormat.format.height) {
          Format.Builder builder = payloadFormat.format.buildUpon();
          builder.setWidth(width);
          builder.setHeight(height);
          trackOutput.format(builder.build());
        }
        formatSent = true;
      }

      int fragmentSize = data.bytesLeft();
      trackOutput.sampleData(data, fragmentSize, 0);
      // -1 means nothing written since construction, seek or output; otherwise fragment sizes accumulate.
      partitionSize = partitionSize == -1 ? fragmentSize : partitionSize + fragmentSize;
      // RTP ticks at 90 kHz are scaled to microseconds from startTimeUs: a difference of 90000
      // gives 1000000 us and 3000 gives 33333 us, and timestampOffset is then added.
      sampleTimeUs =
          timestampOffset
              + Util.scaleLargeTimestamp(
                  rtpTimestamp - startTimeUs,
                  1000000L,
                  90000L);

      // The marker bit ends the frame, so the sample is emitted without waiting for the next start
      // packet.
      if (rtpMarker) {
        outputSample();
      }

      previousSequenceNumber = sequenceNumber;
    }
  }

  @Override
  public void setFormat(ExtractorOutput extractorOutput, int trackId) {
    // Track type 2 is a video track in ExoPlayer; the payload's format is sent at once.
    trackOutput = extractorOutput.track(trackId, 2);
    trackOutput.format( payloadFormat.format);
  }

  @Override
  public void commitSample(long nextRtpTimestamp, int extraTimestamp) {
    // Allowed only while startTimeUs is still unset, so it can succeed once and only before any
    // seek sets the value.
    Assertions.checkState(startTimeUs == -9223372036854775807L);
    startTimeUs = nextRtpTimestamp;
  }

  public final void outputSample() {
    // The sample covers the last partitionSize bytes written, ending at offset 0 from the end, and
    // flag 1 marks a key frame. requireNonNull throws if setFormat has not run.
    Objects.requireNonNull(trackOutput)
        .sampleMetadata(
            sampleTimeUs,
            keyframe ? 1 : 0,
            partitionSize,
            /* offset= */ 0,
            /* cryptoData= */ null);

    // Reset so the next packet must start a new partition and re-read the key-frame bit.
    partitionSize = -1;
    sampleTimeUs = -9223372036854775807L;
    partitionStarted = false;
  }

  @Override
  public void seek(long nextRtpTimestamp, long deltaTime) {
    // Discards the byte count of any partial sample and restarts timing from nextRtpTimestamp plus
    // deltaTime. partitionStarted stays as it was, so continuation packets may still be accepted.
    this.startTimeUs = nextRtpTimestamp;
    partitionSize = -1;
    timestampOffset = deltaTime;
  }
}
