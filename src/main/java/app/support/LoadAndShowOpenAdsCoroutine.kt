package app.support

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds

/**
 * Shows the in-app open ad. Falls back to a default AdMob item when there is no repository
 * or no stored config for the in-app screen.
 */
suspend fun ConfigAds.loadAndShowOpenAds(
    activity: Activity,
    timeoutMs: Long,
    screen: String,
    callback: ViewLifecycleCallbacks
) {
    // The repository item for the in-app screen wins; the fallback is an enabled AdMob item using
    // adsConfig.idAds but tagged with the start screen's place name.
    val openAdsItem = repository?.getOpenAdsItemDto(ScreenAds.IN_APP.value)
        ?: OpenAdsItemDetails(
            enableAds = true,
            adsName = AdsName.AD_MOB.value,
            idAds = getBackupOpenDto().idAds,
            screenName = ScreenAds.START.value
        )
    val openAdsListener = callback
    // With no appOpenManager nothing is shown and the callback is never invoked.
    mOpenAdsManager?.showAd(
        activity,
        timeoutMs,
        screen,
        openAdsItem,
        openAdsListener,
        null
    )
}
