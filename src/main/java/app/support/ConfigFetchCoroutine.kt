package app.support

import android.content.Context
import com.meltato.sdk.common.sdk_ads.ConfigAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the remote config fetch off the main thread, then clears the fetching flag
 * and starts the first ads load that was waiting for the config.
 */
suspend fun ConfigAds.onFetchConfig(context: Context) {
    withContext(Dispatchers.IO) { onFetchConfig(context) {} }
    // Cleared only once the fetch has returned.
    isFetchingConfig = false
    // A load queued during the fetch runs once, then is cleared.
    val firstAdsLoad = pendingFirstAdsLoad
    if (firstAdsLoad != null) {
        firstAdsLoad.invoke()
        pendingFirstAdsLoad = null
    }
}
