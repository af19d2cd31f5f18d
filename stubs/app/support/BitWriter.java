// Stands in for ExoPlayer's com.google.android.exoplayer2.util.ParsableBitArray under the name the
// RTP copies use (BitWriter): reset, setLimitBits, readBits, skipBits, skipBytes. Hands on to it.
package app.support;

import com.google.android.exoplayer2.util.ParsableBitArray;

public final class BitWriter {
  final ParsableBitArray bits = new ParsableBitArray();
  private byte[] data = new byte[0];

  public void reset(byte[] data) {
    this.data = data;
    bits.reset(data);
  }

  /** Reads from {@code data}, starting at byte {@code bytePosition}. */
  public void reset(byte[] data, int bytePosition) {
    reset(data);
    bits.setPosition(bytePosition * 8);
  }

  public void setLimitBits(int limitBits) {
    int position = bits.getPosition();
    bits.reset(data, limitBits / 8);
    bits.setPosition(position);
  }

  public int readBits(int numBits) {
    return bits.readBits(numBits);
  }

  public void skipBits(int numBits) {
    bits.skipBits(numBits);
  }

  public void skipBytes(int length) {
    bits.skipBytes(length);
  }
}
