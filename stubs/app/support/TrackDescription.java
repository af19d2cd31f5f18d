// Stands in for the RTSP media description a TrackGroupHolder holds in the ExoPlayer copies
// (MediaDescription, package-private in ExoPlayer 2.14.2); the copies read no member of it.
package app.support;

public interface TrackDescription {
}
