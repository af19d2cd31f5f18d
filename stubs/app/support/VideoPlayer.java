// Stands in for the player whose listeners StateForwarder tells of a state change in the ExoPlayer
// copies; the copies use only its Listener.
package app.support;

public final class VideoPlayer {
    public interface Listener {
        void onStateChanged(KeyHolderState state);
    }
}
