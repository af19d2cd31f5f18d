// Stands in for ExoPlayer's com.google.android.exoplayer2.Format.Builder as the copies use it: its
// fields written directly, then build(). Hands on to the served Format.Builder.
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import java.util.List;

public final class FormatBuilder {
  private final Format.Builder builder;
  @Nullable public String id;
  @Nullable public String language;
  public int selectionFlags;
  public int averageBitrate = Format.NO_VALUE;
  public int peakBitrate = Format.NO_VALUE;
  @Nullable public Metadata metadata;
  @Nullable public String sampleMimeType;
  public int maxInputSize = Format.NO_VALUE;
  @Nullable public List<byte[]> initializationData;
  @Nullable public DrmInitData drmInitData;
  public int width = Format.NO_VALUE;
  public int height = Format.NO_VALUE;
  public int channelCount = Format.NO_VALUE;
  public int sampleRate = Format.NO_VALUE;
  public int pcmEncoding = Format.NO_VALUE;
  public int accessibilityChannel = Format.NO_VALUE;

  public FormatBuilder() {
    builder = new Format.Builder();
  }

  /** As {@code format.buildUpon()}. */
  public FormatBuilder(Format format) {
    builder = format.buildUpon();
    id = format.id;
    language = format.language;
    selectionFlags = format.selectionFlags;
    averageBitrate = format.averageBitrate;
    peakBitrate = format.peakBitrate;
    metadata = format.metadata;
    sampleMimeType = format.sampleMimeType;
    maxInputSize = format.maxInputSize;
    initializationData = format.initializationData;
    drmInitData = format.drmInitData;
    width = format.width;
    height = format.height;
    channelCount = format.channelCount;
    sampleRate = format.sampleRate;
    pcmEncoding = format.pcmEncoding;
    accessibilityChannel = format.accessibilityChannel;
  }

  public Format build() {
    return builder
        .setId(id)
        .setLanguage(language)
        .setSelectionFlags(selectionFlags)
        .setAverageBitrate(averageBitrate)
        .setPeakBitrate(peakBitrate)
        .setMetadata(metadata)
        .setSampleMimeType(sampleMimeType)
        .setMaxInputSize(maxInputSize)
        .setInitializationData(initializationData)
        .setDrmInitData(drmInitData)
        .setWidth(width)
        .setHeight(height)
        .setChannelCount(channelCount)
        .setSampleRate(sampleRate)
        .setPcmEncoding(pcmEncoding)
        .setAccessibilityChannel(accessibilityChannel)
        .build();
  }
}
