package app.support;

import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;

/**
 * Decodes {@link SubtitleInputBuffer}s to produce {@link OffsetEventTimeSequence}s.
 *
 */
public interface SubtitleDecoder
        extends  Decoder<
                SubtitleInputBuffer,
        OffsetEventTimeSequence,
        SubtitleDecoderException> {
  /**
   * Sets the playback position.
   *
   * @param positionUs The target playback position in microseconds.
   */
  void setPositionUs(long positionUs);
}
