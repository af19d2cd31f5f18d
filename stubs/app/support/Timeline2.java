// Stands in for the timeline RequestResponsePair pairs with a track format in the ExoPlayer copies;
// the copies read no member of it.
package app.support;

public final class Timeline2 {
}
