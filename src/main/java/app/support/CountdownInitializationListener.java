/*
 * Waits for a set number of initialization callbacks before it signals completion. Each callback
 * lowers the count, and once the count reaches zero it posts an InitializationFinishedNotifier for
 * this listener to the main thread.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.Preconditions;
import com.mopub.common.SdkInitializationListener;

public class CountdownInitializationListener implements SdkInitializationListener {
    @Nullable
    public SdkInitializationListener delegate;
    public int pendingCount;

    public CountdownInitializationListener(@NonNull final SdkInitializationListener delegate,
                                           final int pendingCount) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        this.pendingCount = pendingCount;
    }

    @Override
    public void onInitializationFinished() {
        this.pendingCount--;
        // With a count of 2, the first call leaves 1 and does nothing. The second call leaves 0
        // and posts. Any later call posts again, because the test is "at most zero".
        if (this.pendingCount <= 0) {
            new Handler(Looper.getMainLooper()).post(new InitializationFinishedNotifier(this));
        }
    }
}
