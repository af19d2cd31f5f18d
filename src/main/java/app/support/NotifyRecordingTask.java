package app.support;

/**
 * Posted when recording starts: starts the scan clock and tells the state's listener.
 */
public final class NotifyRecordingTask implements Runnable {
    public final CaptureState state;

    public NotifyRecordingTask(CaptureState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.start();
        if (state.recordListener != null) {
            state.recordListener.onScanStarted();
        }
    }
}
