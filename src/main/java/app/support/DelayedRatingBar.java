/*
 * Extends the third-party rating bar with a Handler that runs tasks after a delay. Each task is
 * tagged with a random token that is unique to this instance, so all of its posted runnables share
 * one token object.
 */
package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.willy.ratingbar.BaseRatingBar;

import java.util.UUID;

public abstract class DelayedRatingBar extends BaseRatingBar {
    public Handler handler = new Handler();
    public Runnable pendingRunnable;
    /**
     * A random UUID string per instance, used as the Handler token object for every runnable this
     * bar posts.
     */
    public String token = UUID.randomUUID().toString();

    public DelayedRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DelayedRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Posts the runnable after the given delay, tagged with this bar's token.
    public void postWithToken(Runnable r, long uptimeMillis) {
        // Re-creates the Handler if the public field was set to null; a no-argument Handler binds
        // to the calling thread's Looper.
        if (handler == null) {
            handler = new Handler();
        }
        // The second argument is a delay, not an absolute time: it is added to the current uptime,
        // so 300 schedules the runnable at now plus 300 ms.
        handler.postAtTime(r, token, SystemClock.uptimeMillis() + uptimeMillis);
    }
}
