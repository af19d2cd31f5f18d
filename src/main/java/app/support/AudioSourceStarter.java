/*
 * Runnable that starts an AudioSource only when it is still in its first state, then refreshes
 * whether audio is being sent.
 */
package app.support;

import androidx.camera.video.internal.AudioSource;

public final class AudioSourceStarter implements Runnable {
    public final AudioSource audioSource;

    public AudioSourceStarter(AudioSource audioSource) {
        this.audioSource = audioSource;
    }

    @Override
    public final void run() {
        int ordinal = this.audioSource.mState.ordinal();
        // Ordinal 0 goes on to start, ordinal 2 throws as released, and any other state returns
        // without change.
        if (ordinal != 0) {
            if (ordinal == 2) {
                throw new IllegalStateException("AudioRecorder is released");
            }
            return;
        }
        this.audioSource.setState(AudioSource.InternalState.STARTED);
        this.audioSource.updateSendingAudio();
    }
}
