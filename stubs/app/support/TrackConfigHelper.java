// Stands in for the helper RequestResponsePair is built with in the ExoPlayer copies; the copies
// read no member of it.
package app.support;

public final class TrackConfigHelper {
}
