/*
 * Shared state and helpers for banner loaders. It keeps a list of loaded ads with their
 * priorities, which the custom-mode handler reads to skip priorities that already have an ad. It
 * keeps a loading flag guarded by a delayed timeout task on a lazily obtained handler, and it
 * computes an adaptive banner size for the current screen width. Setting loading to true re-arms
 * the timeout; setting it to false cancels it.
 */
package app.support;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class BaseBannerAdsLoader<T> {
    /**
     * Kotlin Lazy, so the handler is obtained from MainHandlerProvider only when getHandler first
     * reads it.
     */
    public final Lazy handlerLazy;
    public ArrayList<BaseLoadedAdsDto<T>> items = new ArrayList<>();
    public boolean loading;
    /**
     * Built with this loader and posted with a delay while loading is true.
     */
    public Runnable timeoutRunnable;
    /**
     * Load timeout in milliseconds; the default 60000 is one minute.
     */
    public long timeoutMillis;

    public BaseBannerAdsLoader() {
        Lazy lazy;
        lazy = ViewUtils.lazy(MainHandlerProvider.INSTANCE);
        this.handlerLazy = lazy;
        this.timeoutRunnable = new LoadingTimeoutTask(this);
        this.timeoutMillis = 60000L;
    }

    public final void addItem(BaseLoadedAdsDto<T> baseLoadedAdsDto) {
        Intrinsics.checkNotNullParameter(baseLoadedAdsDto, "item");
        this.items.add(baseLoadedAdsDto);
    }

    public final AdSize getAdSize(Activity activity) {
        Display display;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            int i = Build.VERSION.SDK_INT;
            // API 30 and later get the display from the activity. Older versions go through the
            // window manager, which may yield null.
            if (i >= 30) {
                display = activity.getDisplay();
            } else {
                WindowManager windowManager = activity.getWindowManager();
                display = windowManager != null ? windowManager.getDefaultDisplay() : null;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (i >= 30) {
                // On API 30 and later the system resource metrics are used, and the display is
                // queried only when their density is zero.
                displayMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
                boolean densityMissing = false;
                if (displayMetrics.density == 0.0f) {
                    densityMissing = true;
                }
                if (densityMissing && display != null) {
                    display.getMetrics(displayMetrics);
                }
            } else if (display != null) {
                display.getMetrics(displayMetrics);
            }
            float f = displayMetrics.density;
            float f2 = displayMetrics.widthPixels;
            boolean z = f2 == 0.0f;
            // The adaptive width is in dp, that is pixels divided by density. Example: 1080 px at
            // density 2.75 gives 392 dp. A zero width or density falls back to the standard banner
            // size.
            if (!(z || f == 0.0f)) {
                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (f2 / f));
                Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026AdSize(activity, adWidth)");
                return currentOrientationAnchoredAdaptiveBannerAdSize;
            }
            AdSize adSize = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
            return adSize;
        } catch (Exception unused) {
            AdSize adSize2 = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(adSize2, "BANNER");
            return adSize2;
        }
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final void setLoading(boolean z) {
        String message;
        message = "BaseBannerAds BannerAds: set OnAdsLoading=" + z;
        Intrinsics.checkNotNullParameter(message, "message");
        // Removing before posting keeps at most one pending timeout, so repeated true calls
        // restart the countdown instead of stacking.
        if (z) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.timeoutRunnable, this.timeoutMillis);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.timeoutRunnable);
            }
        }
        // The flag is set after the handler work, even when no handler was available.
        this.loading = z;
    }
}
