/*
 * Immutable RTP packet whose marker, payload type, sequence number, timestamp, SSRC, payload and
 * CSRC are taken from an RtpHeader. Equality and hashing use only the five header scalars, so two
 * packets that differ only in payload or CSRC compare equal. nextSequenceNumber advances a 16-bit
 * sequence with wraparound.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Util;

import com.google.common.math.IntMath;

public final class RtpPacket {

  // Header.
  public final boolean marker;
  public final byte payloadType;
  public final int sequenceNumber;
  public final long timestamp;
  public final int ssrc;

  // Payload.
  public final byte[] payload;

  // CSRC.
  public final byte[] csrc;

  public RtpPacket(RtpHeader rtpHeader, AbstractEmptyBase dataHolder) {
    marker = rtpHeader.marker;
    payloadType = rtpHeader.payloadType;
    sequenceNumber = rtpHeader.sequenceNumber;
    timestamp = rtpHeader.timestamp;
    ssrc = rtpHeader.ssrc;
    // The arrays are referenced, not copied, so later changes to the header's arrays also appear
    // here.
    payload = rtpHeader.payload;
    int payloadLength = payload.length / 4;
    csrc = rtpHeader.csrc;
  }

  public static int nextSequenceNumber(int sequence) {
    // IntMath.mod keeps the result in 0 to 65535; for example, 65535 gives 0 and 41 gives 42.
    return IntMath.mod(sequence + 1, 65536);
  }


  public static final byte[] EMPTY = new byte[0];



  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    RtpPacket that = (RtpPacket) other;
    return this.payloadType == that.payloadType
        && this.sequenceNumber == that.sequenceNumber
        && this.marker == that.marker
        && this.timestamp == that.timestamp
        && this.ssrc == that.ssrc;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // payloadType is a signed byte, so values above 127 add in as negative numbers, the same way
    // equals compares them.
    result = 31 * result + payloadType;
    result = 31 * result + sequenceNumber;
    result = 31 * result + (marker ? 1 : 0);
    // Folds the 64-bit timestamp into 32 bits by XORing its upper and lower halves.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + ssrc;
    return result;
  }

  @Override
  public String toString() {
    // The SSRC is printed in hexadecimal, the other numbers in decimal.
    return Util.formatInvariant(
        "RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)",
        payloadType, sequenceNumber, timestamp, ssrc, marker);
  }
}
