/*
 * Consumer that stores each accepted value as the CameraX Recorder's output URI; a non-Uri
 * argument fails the cast with ClassCastException.
 */
package app.support;

import android.net.Uri;

import androidx.camera.video.Recorder;
import androidx.core.util.Consumer;

public final class RecorderOutputUriConsumer implements Consumer {
    public final Recorder recorder;

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        this.recorder.mOutputUri = (Uri) obj;
    }

    public RecorderOutputUriConsumer(Recorder recorder) {
        this.recorder = recorder;
    }
}
