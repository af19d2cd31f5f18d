/*
 * Packages a silenced flag with a recording callback so that, when run, the flag is passed to
 * onSilenced on the audio-source callback held by the AudioSource that owns that recording
 * callback.
 */
package app.support;

import androidx.camera.video.internal.AudioSource;

public final class AudioSilencedRunnable implements Runnable {
	public final AudioSource.AudioRecordingApi29Callback callback;
	public final boolean silenced;

	public AudioSilencedRunnable(AudioSource.AudioRecordingApi29Callback callback, boolean silenced) {
		this.callback = callback;
		this.silenced = silenced;
	}

	@Override
	public final void run() {
		AudioSource.AudioRecordingApi29Callback callback = this.callback;
		boolean silenced = this.silenced;
		AudioSource audioSource = callback.this$0;
		audioSource.mAudioSourceCallback.onSilenced(silenced);
	}
}
