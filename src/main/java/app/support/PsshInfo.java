package app.support;

import java.util.UUID;

/** Holds a UUID together with its raw data and formats. */
public class PsshInfo {
  public final UUID uuid;
  public final byte[] data;
  public final MediaFormat2[] formats;

  /**
   * The arrays are stored as passed, with no copy.
   */
  public PsshInfo(UUID uuid, byte[] data, MediaFormat2[] formats) {
    this.uuid = uuid;
    this.data = data;
    this.formats = formats;
  }
}
