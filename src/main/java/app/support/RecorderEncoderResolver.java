/*
 * Links a video encoder to a CallbackToFutureAdapter future. When the adapter hands over the
 * completer, it installs a Recorder$2 callback on the recorder's encoder. That callback holds the
 * completer and the recording record, and the encoder runs it on the recorder's sequential
 * executor.
 */
package app.support;

import androidx.camera.video.Recorder;
import androidx.camera.video.Recorder$2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecorderEncoderResolver implements CallbackToFutureAdapter.Resolver {

    public final Recorder recorder;
    public final Recorder.RecordingRecord recordingRecord;

    public RecorderEncoderResolver(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.recordingRecord = recordingRecord;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Recorder recorder = this.recorder;
        Recorder.RecordingRecord recordingRecord = this.recordingRecord;
        // This method completes nothing itself; the future is completed through the completer
        // given to the callback.
        recorder.mVideoEncoder.setEncoderCallback(new Recorder$2(recorder, completer, recordingRecord), recorder.mSequentialExecutor);
        // The returned string only labels the future in its debug description.
        return "videoEncodingFuture";
    }
}
