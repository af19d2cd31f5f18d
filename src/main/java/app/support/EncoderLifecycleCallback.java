package app.support;

import android.util.Log;

/** Logs an encoding task that failed, before the error reaches the subscriber. */
public final class EncoderLifecycleCallback implements EventConsumer<Throwable> {
    public static final EncoderLifecycleCallback INSTANCE = new EncoderLifecycleCallback();

    @Override
    public void accept(Throwable error) {
        Log.e(FrameEncoder.TAG, "Encoding failed", error);
    }
}
