/*
 * Attaching the completer registers a Recorder$3, built from the recorder, the completer and the
 * recording record, as the audio encoder's callback. That callback is dispatched on the recorder's
 * sequential executor.
 */
package app.support;

import androidx.camera.video.Recorder;
import androidx.camera.video.Recorder$3;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Resolver that installs the audio encoder callback for a recording. */
public final class RecorderAudioEncoding implements CallbackToFutureAdapter.Resolver {
    public final Recorder recorder;
    public final Recorder.RecordingRecord recordingRecord;

    public RecorderAudioEncoding(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.recordingRecord = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        recorder.mAudioEncoder.setEncoderCallback(new Recorder$3(this.recorder, completer, this.recordingRecord), recorder.mSequentialExecutor);
        // CallbackToFutureAdapter uses this string only as a debug label for the resulting future.
        return "audioEncodingFuture";
    }


}
