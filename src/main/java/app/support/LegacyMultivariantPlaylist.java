/*
 * Deprecated subclass of MediaSourceInfo that adds no state or behaviour; it forwards every
 * constructor argument unchanged.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.Format;

@Deprecated
public final class LegacyMultivariantPlaylist extends MediaSourceInfo {

  /**
   * The argument order matches the MediaSourceInfo constructor exactly. It runs: base URI and
   * tags; the variant, video, audio, subtitle and closed-caption lists; the muxed formats; the
   * independent-segments flag; variable definitions; and session key DRM data.
   */
  @Deprecated
  public LegacyMultivariantPlaylist(
          String baseUri,
          List<String> tags,
          List<app.support.MediaSourceInfo3> variants,
          List<app.support.MediaSourceInfo2> videos,
          List<app.support.MediaSourceInfo2> audios,
          List<app.support.MediaSourceInfo2> subtitles,
          List<app.support.MediaSourceInfo2> closedCaptions,
          @Nullable Format muxedAudioFormat,
          @Nullable List<Format> muxedCaptionFormats,
          boolean hasIndependentSegments,
          Map<String, String> variableDefinitions,
          List<DrmInitData> sessionKeyDrmInitData) {
    super(
            baseUri,
            tags,
            variants,
            videos,
            audios,
            subtitles,
            closedCaptions,
            muxedAudioFormat,
            muxedCaptionFormats,
            hasIndependentSegments,
            variableDefinitions,
            sessionKeyDrmInitData);
  }
}
