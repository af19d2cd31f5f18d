/*
 * When run, reads the audio source's state and either stores the executor and callback on the
 * source or refuses the registration.
 */
package app.support;

import androidx.camera.video.internal.AudioSource;

import java.util.concurrent.Executor;

/**
 * Registers an AudioSourceCallback on an AudioSource that has not been started yet.
 */
public final class AudioCallbackRegistrar implements Runnable {
    public final AudioSource audioSource;
    public final Executor executor;
    public final AudioSource.AudioSourceCallback callback;

    public AudioCallbackRegistrar(AudioSource audioSource, Executor executor, AudioSource.AudioSourceCallback callback) {
        this.audioSource = audioSource;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AudioSource audioSource = this.audioSource;
        // Ordinal 0 is the only state that accepts registration. Ordinals 1 and 2 throw, and any
        // other state returns without storing anything.
        int ordinal = audioSource.mState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                throw new IllegalStateException("The audio recording callback must be registered before the audio source is started.");
            }
        } else {
            // Both fields are replaced together, so a later registration in state 0 overwrites the
            // earlier executor and callback.
            audioSource.mCallbackExecutor = this.executor;
            audioSource.mAudioSourceCallback = this.callback;
        }
    }
}
