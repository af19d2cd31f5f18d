package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The time-warp scan: a line that crosses the picture in durationMs and freezes what it has passed.
 * The clock runs on the main thread from the moment recording starts; the renderer reads progress
 * on every frame.
 */
public class CaptureState {
    /** The line moves left to right and freezes columns. */
    public static final int MODE_HORIZONTAL = 0;
    /** The line moves top to bottom and freezes rows. */
    public static final int MODE_VERTICAL = 1;
    public static final long FRAME_INTERVAL_MS = 16L;

    public float durationMs = 5000.0F;
    public float elapsedSec = 0.0F;
    public float progress = 0.0F;
    public long startTimeMs = -1L;
    public boolean isStarted;
    public boolean isActive;
    public int mode = MODE_VERTICAL;
    public RecordListener recordListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update(SystemClock.uptimeMillis());
        }
    };

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Starts the scan clock at now. */
    public void start() {
        startTimeMs = SystemClock.uptimeMillis();
        elapsedSec = 0.0F;
        progress = 0.0F;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, FRAME_INTERVAL_MS);
    }

    /** Moves the line to where it is at nowMs; at the end of the duration the scan is finished. */
    public void update(long nowMs) {
        if (!isActive || startTimeMs < 0L) {
            return;
        }
        elapsedSec = (nowMs - startTimeMs) / 1000.0F;
        progress = Math.min(1.0F, elapsedSec * 1000.0F / durationMs);
        if (progress >= 1.0F) {
            isActive = false;
            if (recordListener != null) {
                recordListener.onScanFinished();
            }
        } else {
            handler.postDelayed(tick, FRAME_INTERVAL_MS);
        }
    }

    /**
     * Where the line is, as a fraction of the picture. It stays at the end after the scan until
     * progress is cleared, so a photo taken at the end still shows the frozen picture.
     */
    public float scanPosition() {
        return progress;
    }

    public void reset() {
        handler.removeCallbacks(tick);
        startTimeMs = -1L;
        elapsedSec = 0.0F;
        progress = 0.0F;
        isStarted = false;
        isActive = false;
    }
}
