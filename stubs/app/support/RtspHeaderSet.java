// Stands in for ExoPlayer's package-private RtspHeaders under the name the RTSP header builder
// copy builds (RtspHeaderSet); see RtspMessage.
package app.support;

public final class RtspHeaderSet extends RtspMessage {
  public RtspHeaderSet(RtspHeaderBuilder builder) {
    super(builder.headers.build());
  }
}
