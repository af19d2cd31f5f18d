// Stands in for androidx.camera.video.internal.AudioSource of CameraX 1.1/1.2, which CameraX 1.5.3
// moved to androidx.camera.video.internal.audio.AudioSource with another shape. Only the members
// the app.support copies call; sending audio is handed on to the served 1.5.3 AudioSource.
package androidx.camera.video.internal;

import java.util.concurrent.Executor;

public class AudioSource {
    public InternalState mState = InternalState.CONFIGURED;
    public Executor mCallbackExecutor;
    public AudioSourceCallback mAudioSourceCallback;
    private final androidx.camera.video.internal.audio.AudioSource mSource;

    public AudioSource(androidx.camera.video.internal.audio.AudioSource source) {
        mSource = source;
    }

    public void setState(InternalState state) {
        mState = state;
    }

    public void updateSendingAudio() {
        if (mState == InternalState.STARTED) {
            mSource.start();
        } else {
            mSource.stop();
        }
    }

    public enum InternalState {
        CONFIGURED,
        STARTED,
        RELEASED
    }

    public interface AudioSourceCallback {
        void onSilenced(boolean silenced);

        void onError(Throwable t);
    }

    /** The recording-configuration callback; {@code this$0} is the source it reports for. */
    public static class AudioRecordingApi29Callback {
        public final AudioSource this$0;

        public AudioRecordingApi29Callback(AudioSource source) {
            this$0 = source;
        }
    }
}
