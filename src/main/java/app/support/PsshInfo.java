package app.support;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import java.util.UUID;

/** Holds a UUID together with its raw data and formats. */
public class PsshInfo {
  public final UUID uuid;
  public final byte[] data;
  public final TrackEncryptionBox[] formats;

  /**
   * The arrays are stored as passed, with no copy.
   */
  public PsshInfo(UUID uuid, byte[] data, TrackEncryptionBox[] formats) {
    this.uuid = uuid;
    this.data = data;
    this.formats = formats;
  }
}
