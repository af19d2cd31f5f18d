/*
 * Holds a ChangeListener together with a Handler bound to the main looper, so anything posted
 * through handler runs on the main thread.
 */
package app.support;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

@SuppressLint("RestrictedApi")
public final class MainThreadHandler {
    public final ChangeListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());


    public MainThreadHandler(ChangeListener listener) {
        this.listener = listener;
    }
}
