/*
 * Runnable that, when run, reports a pause to the encoder callback it was built with by calling
 * that callback's onEncodePaused method.
 */
package app.support;

import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderPausedRunnable implements Runnable {
	public final EncoderCallback callback;

	public EncoderPausedRunnable(EncoderCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		EncoderCallback callback = this.callback;
		int i = EncoderImpl.MediaCodecCallback.a;
		callback.onEncodePaused();
	}
}
