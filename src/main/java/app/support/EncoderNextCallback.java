package app.support;

import android.util.Log;

/** The subscriber's completion callback of the encoding task. */
public final class EncoderNextCallback implements EventAction {
    public static final EncoderNextCallback INSTANCE = new EncoderNextCallback();

    @Override
    public void run() {
        Log.d(FrameEncoder.TAG, "Encoding complete");
    }
}
