/*
 * A Runnable that, when run, calls the Recorder's stopInternal for the given recording with the
 * arguments 4 and null. Constructing it has no effect until run is called.
 */
package app.support;

import androidx.camera.video.Recorder;

public final class RecordingStopTask implements Runnable {
    public RecordingStopTask(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.recording = recordingRecord;
    }

    public final Recorder recorder;
    public final Recorder.RecordingRecord recording;

    @Override
    public final void run() {
        recorder.stopInternal(recording, 4, null);
    }
}
