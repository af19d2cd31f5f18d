package app.support

import com.meltato.sdk.common.sdk_ads.ConfigAds
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block StartAppFullAdsLoader launches when the first ad is an open ad: it loads the
 * start screen's open ads (loadOpenAdsCoroutine) for screenName.
 */
class OpenAdsLoadTask(
    private val configAds: ConfigAds,
    private val screenName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadOpenAdsCoroutine(configAds, screenName)
    }
}
