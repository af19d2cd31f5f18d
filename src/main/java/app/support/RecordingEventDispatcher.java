/*
 * A Runnable that delivers one recording event to the recording's event listener, so delivery
 * happens on the thread of whichever executor runs this task.
 */
package app.support;

import androidx.camera.video.Recorder;
import androidx.camera.video.VideoRecordEvent;

public final class RecordingEventDispatcher implements Runnable {
    public final Recorder.RecordingRecord recordingRecord;
    public final VideoRecordEvent recordEvent;

    @Override
    public final void run() {
        Recorder.RecordingRecord recordingRecord = this.recordingRecord;
        VideoRecordEvent recordEvent = this.recordEvent;
        recordingRecord.getEventListener().accept(recordEvent);
    }

    public RecordingEventDispatcher(Recorder.RecordingRecord recordingRecord, VideoRecordEvent recordEvent) {
        this.recordingRecord = recordingRecord;
        this.recordEvent = recordEvent;
    }
}
