package app.support;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

/** Stores RTP information. */
public final class RtpInfo {

  /**
   * Parses an RTSP {@code RTP-Info} header, for example {@code RTP-Info: url=rtsp://example.com}.
   *
   * @param headerValue The value, for example {@code url=rtsp://example.com}.
   * @param baseUri Base URI to resolve relative URIs.
   * @return A collection of {@link RtpInfo} objects.
   * @throws ParserException If the header is malformed.
   */
  public static ImmutableList<RtpInfo> parseRtpInfo(String headerValue, Uri baseUri)
      throws ParserException {
    // The limit of -1 keeps trailing empty elements. An empty element has no url, so a trailing
    // comma makes the whole header fail.
    ImmutableList.Builder<RtpInfo> rtpInfos = new ImmutableList.Builder<>();
    String[] elements = headerValue.split(",", -1);
    for (String element : elements) {
      // Sentinels mark a field as absent: this value for rtptime, and -1 for seq.
      long rtpTimestamp = -9223372036854775807L;
      Uri uri = null;
      int sequenceNumber = -1;
      for (String property : Util.split(element, ";")) {
        try {
          String[] pair = Util.splitAtFirst(property, "=");
          String key = pair[0];
          String value = pair[1];
          switch (key) {
            case "url":
              uri = resolveUri(value, baseUri);
              break;
            case "rtptime":
              rtpTimestamp = Long.parseLong(value);
              break;
            case "seq":
              sequenceNumber = Integer.parseInt(value);
              break;
            // Any unknown key rejects the whole header. The catch below rewraps every failure,
            // including a bad number or a missing value, so the error names the offending
            // property.
            default:
              throw new ParserException(key, /* cause= */ null);
          }
        } catch (Exception e) {
          throw new ParserException(property, e);
        }
      }

      if (uri == null || uri.getScheme() == null || (sequenceNumber == -1 && rtpTimestamp == -9223372036854775807L)) {
        // The RTP URL is mandatory, and at least one of seq and rtptime must be present.
        throw new ParserException(element, null);
      }
      rtpInfos.add(new RtpInfo(rtpTimestamp, sequenceNumber, uri));
    }
    return rtpInfos.build();
  }

  public final long rtpTimestamp;
  public final int sequenceNumber;
  public final Uri uri;

  public RtpInfo(long rtpTimestamp, int sequenceNumber, Uri uri) {
    this.rtpTimestamp = rtpTimestamp;
    this.sequenceNumber = sequenceNumber;
    this.uri = uri;
  }

  @VisibleForTesting
  public static Uri resolveUri(String baseUriString, Uri baseUri) {
    String baseScheme = baseUri.getScheme();
    Objects.requireNonNull(baseScheme);
    Assertions.checkArgument(baseScheme.equals("rtsp"));
    Uri uri = Uri.parse(baseUriString);
    if (uri.isAbsolute()) {
      return uri;
    }
    Uri composedUri = Uri.parse("rtsp://" + baseUriString);
    String localBaseUriString = baseUri.toString();
    String composedHost = composedUri.getHost();
    Objects.requireNonNull(composedHost);
    if (composedHost.equals(baseUri.getHost())) {
      // BaseUri is a session level uri.
      return composedUri;
    } else {
      // BaseUri is a media level uri.
      return localBaseUriString.endsWith("/")
          ? UriUtil.resolveToUri(localBaseUriString, baseUriString)
          : UriUtil.resolveToUri(localBaseUriString + "/", baseUriString);
    }
  }
}
