/*
 * Holds one shared Scheduler that posts its work to the main thread's Looper.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {

    public static final Scheduler mainThreadScheduler = new HandlerScheduler(new Handler( Looper.getMainLooper() ),true );

}
