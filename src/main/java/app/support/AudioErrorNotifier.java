/*
 * Runnable that, when run, hands the stored Throwable to the onError method of the AudioSource's
 * mAudioSourceCallback, so the report can be queued on an executor.
 */
package app.support;

import androidx.camera.video.internal.AudioSource;

public final class AudioErrorNotifier implements Runnable {
    public final AudioSource audioSource;
    public final Throwable error;

    @Override // java.lang.Runnable
    public final void run() {
        this.audioSource.mAudioSourceCallback.onError(this.error);
    }

    public AudioErrorNotifier(AudioSource audioSource, Throwable error) {
        this.audioSource = audioSource;
        this.error = error;
    }
}
