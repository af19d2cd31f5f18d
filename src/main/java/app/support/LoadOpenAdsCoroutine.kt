/*
 * Starts loading the open ad, always using the START screen's config but tagging the load with the
 * given screenName. When the repository yields no detail, a default enabled AdMob detail with the
 * backup open ad id is used. AD_MAX goes to adMaxManager; any other name goes to the AdMob manager
 * through a FirstAdsLoader handed to getOpenAds, and currentAdsName records the branch taken.
 * After either branch, an AdMob load with the backup id for "fm_home" is also started.
 */
package app.support

import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds

suspend fun loadOpenAdsCoroutine(configAds: ConfigAds, screenName: String) {

    val adsDetail = configAds.repository?.getOpenAdsItemDto(ScreenAds.START.value) ?: OpenAdsItemDetails(
        enableAds = true,
        adsName = AdsName.AD_MOB.value,
        idAds = configAds.getBackupOpenDto().idAds,
        screenName = ScreenAds.START.value,
    )

    configAds.mOpenAdsManager?.let {
        if (adsDetail.adsName == AdsName.AD_MAX.value) {
            it.adMaxManager?.loadAd(adsDetail.idAds, false, screenName)
            it.currentAdsName = AdsName.AD_MAX.value
        } else {
            it.adMobManager
                ?.let { adOpenAdMobManager ->
                    ConfigAds.getInstance().getOpenAds(
                        FirstAdsLoader(
                            adOpenAdMobManager,
                            adsDetail.idAds,
                            false,
                            screenName,
                            System.currentTimeMillis()
                        )::invoke
                    )
                }
            // Set to AD_MOB even when adMobManager is null and no load was started.
            it.currentAdsName = AdsName.AD_MOB.value
        }

        it.adMobManager?.loadAdWithConfig1VIP(ConfigAds.getInstance().getBackupOpenDto().idAds, false, "fm_home")
    }
}
