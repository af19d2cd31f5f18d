// Stands in for the state StateForwarder hands to each player listener in the ExoPlayer copies; the
// copies read no member of it.
package app.support;

public final class KeyHolderState {
}
