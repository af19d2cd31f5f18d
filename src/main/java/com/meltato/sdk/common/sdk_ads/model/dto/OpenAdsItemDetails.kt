package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * One open-ad unit, for a screen ([ScreenAds] value) or as one bid of the first open ad.
 */
data class OpenAdsItemDetails(
    val enableAds: Boolean = true,
    val adsName: String = AdsName.AD_MOB.value,
    val idAds: String = "",
    val screenName: String = "",
    val priority: Int = 0
)
