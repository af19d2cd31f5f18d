/*
 * Loads MoPub native ads one at a time into a small cache and maps ads to renderer view types
 * through an AdRendererRegistry. loadAd requests only when a MoPubNative loader is set, no request
 * is in flight and the cache is empty. isLoadingAd then blocks further requests until it is
 * cleared. destroy releases the loader, the cached ads and queued handler work, and resets the
 * flags and counters.
 */
package app.support;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.VisibleForTesting;
import com.mopub.nativeads.AdRendererRegistry;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class MoPubAdLoader {

    public interface LoadCallback {
    }

    @VisibleForTesting
    public static final int[] RETRY_DELAYS_MS = { 1000, 3000, 5000, 25000, 60000, 300000 };

    @NonNull
    public final Handler handler;
    @NonNull
    public final Runnable retryRunnable;
    @Nullable
    public MoPubNative nativeAdLoader;
    @NonNull
    public final AdRendererRegistry rendererRegistry;
    @VisibleForTesting
    public boolean isLoadingAd;
    @NonNull
    public final MoPubNative.MoPubNativeNetworkListener networkListener;
    @NonNull
    public final List<CachedAd<NativeAd>> cachedAds;
    @Nullable
    public LoadCallback listener;
    @Nullable
    public RequestParameters requestParameters;
    @VisibleForTesting
    public boolean isRetrying;
    @VisibleForTesting
    public int retryCount;
    @VisibleForTesting
    public int adRequestCount;

    public MoPubAdLoader() {
        // Capacity 1 matches loadAd, which requests only while the cache is empty.
        cachedAds = new ArrayList<>(1);
        handler = new Handler();
        // The retry runnable and network listener receive this loader, so they can act on its
        // fields.
        retryRunnable = new AdRetryRunnable(this);
        rendererRegistry = new AdRendererRegistry();
        networkListener = new AdNetworkListener(this);
        retryCount = 0;
        adRequestCount = 0;
    }

    public void destroy() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        requestParameters = null;
        // Each cached ad is destroyed before the list is cleared.
        for (CachedAd<NativeAd> ad : cachedAds) {
            ad.value.destroy();
        }
        cachedAds.clear();
        // Posted runnables also carry what 0, so this cancels every pending message and post on
        // this handler.
        handler.removeMessages(0);
        isLoadingAd = false;
        retryCount = 0;
        adRequestCount = 0;
    }

    @VisibleForTesting
    public void loadAd() {
        // Skips when a request is already in flight or no loader is set, as after destroy.
        if (!isLoadingAd && nativeAdLoader != null) {
            if (cachedAds.size() < 1) {
                isLoadingAd = true;
                // requestParameters may be null when none were set.
                nativeAdLoader.makeRequest(requestParameters, adRequestCount);
            }
        }
    }

    @Nullable
    public MoPubAdRenderer getAdRendererForViewType(int type) {
        return rendererRegistry.getRendererForViewType(type);
    }

    public int getViewTypeForAd(@NonNull NativeAd ad) {
        return rendererRegistry.getViewTypeForAd(ad);
    }
}
