/*
 * Shared state and timing helpers for loaders that keep loaded ads of type T, with each subclass
 * deciding availability through isAdAvailable. setAdsShowing arms or cancels a one-minute timeout
 * task on a lazily created Handler, and isWithinHours tests whether a stored timestamp is still
 * recent enough.
 */
package app.support;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import kotlin.Lazy;

public abstract class BaseOpenAds<T> {
    public AdsLoadListener adsCallback;
    public final ArrayList<T> loadedAds;
    public String adUnitId;
    public boolean isLoading;
    public boolean isAdsShowing;
    public boolean isInitialized;
    public ViewLifecycleCallbacks lifecycleCallbacks;
    public final Lazy handlerLazy;
    public Runnable timeoutRunnable;

    public BaseOpenAds(WeakReference<Context> context) {
        this.adUnitId = "";
        this.loadedAds = new ArrayList<>();
        this.handlerLazy = Numbers.lazy(MainHandlerProvider.INSTANCE);
        // One instance is created and reused, so removeCallbacks can match the same runnable that
        // postDelayed queued earlier.
        this.timeoutRunnable = new TimeoutTask(this);
    }

    public abstract boolean isAdAvailable(boolean z);

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final void setAdUnitId(String str) {
        this.adUnitId = str;
    }

    public final void setAdsShowing(boolean z) {
        // Removing before posting restarts the 60000 ms countdown instead of queueing a second
        // copy; passing false only cancels it.
        if (z) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.timeoutRunnable, 60000L);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.timeoutRunnable);
            }
        }
        this.isAdsShowing = z;
    }

    public final boolean isWithinHours(long j, long j2) {
        // j2 is an epoch time in milliseconds; e.g. j = 4 gives a limit of 14,400,000 ms, so a
        // stamp taken 3 hours ago passes and one taken 5 hours ago fails.
        return new Date().getTime() - j2 < j * 3600000L;
    }

    /**
     * When bit 0 of the mask i is set, z is replaced by false before delegating; e.g. i = 1 always
     * checks with false, while i = 0 passes z through.
     */
    public static boolean loadAdDefault(BaseOpenAds baseOpenAds, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return baseOpenAds.isAdAvailable(z);
    }
}
