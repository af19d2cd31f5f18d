/*
 * When the audio source's state has ordinal 1, this moves it to CONFIGURED and refreshes whether
 * audio is sent. Ordinal 2 throws because the recorder is released, and any other state is left as
 * it is.
 */
package app.support;

import androidx.camera.video.internal.AudioSource;

public final class AudioSourceStateUpdater implements Runnable {
    public final AudioSource audioSource;

    @Override
    public final void run() {
        AudioSource audioSource = this.audioSource;
        int ordinal = audioSource.mState.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                throw new IllegalStateException("AudioRecorder is released");
            }
        } else {
            audioSource.setState(AudioSource.InternalState.CONFIGURED);
            audioSource.updateSendingAudio();
        }
    }

    public AudioSourceStateUpdater(AudioSource audioSource) {
        this.audioSource = audioSource;
    }
}
