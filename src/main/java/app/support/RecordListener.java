package app.support;

/**
 * Hears the time-warp scan of a CaptureState: its start and the moment the line reaches the end.
 */
public interface RecordListener {
    default void onScanStarted() {
    }

    default void onScanFinished() {
    }
}
