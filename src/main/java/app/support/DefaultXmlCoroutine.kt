/*
 * Loads a default config on the IO dispatcher, parses its other_ads_config entry with Gson into an
 * OtherAdsDto, and copies each of the six ad slots whose idAds is non-empty into the matching
 * mSecond field of ConfigAds. Slots that are absent or have empty ids keep their current values.
 */
package app.support

import android.content.Context
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConfigAds.getDefaultXml(context: Context) {
    val obj = withContext(Dispatchers.IO) {
        loadDefaultXml(context)
    }
    // Stays null if the config is null or parsing throws, and then no slot below is assigned.
    var otherAdsDto: OtherAdsDto? = null
    try {
        otherAdsDto = Gson().fromJson(
            obj?.getString("other_ads_config"),
            OtherAdsDto::class.java
        )
    } catch (e: Exception) {
    }

    // The == true test is false whenever any link in the chain is null.
    if (otherAdsDto?.otherBanner?.idAds?.isEmpty()?.not() == true) {
        mSecondBannerDto = otherAdsDto.otherBanner!!
    }
    if (otherAdsDto?.otherNative?.idAds?.isEmpty()?.not() == true) {
        mSecondNativeDto = otherAdsDto.otherNative!!
    }
    if (otherAdsDto?.otherNativeBanner?.idAds?.isEmpty()?.not() == true) {
        mSecondNativeBannerDto = otherAdsDto.otherNativeBanner!!
    }
    if (otherAdsDto?.otherFull?.idAds?.isEmpty()?.not() == true) {
        mSecondFullDto = otherAdsDto.otherFull!!
    }
    if (otherAdsDto?.otherOpen?.idAds?.isEmpty()?.not() == true) {
        mSecondOpenDto = otherAdsDto.otherOpen!!
    }
    if (otherAdsDto?.otherReward?.idAds?.isEmpty()?.not() == true) {
        mSecondRewardDto = otherAdsDto.otherReward!!
    }
}
