package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A fallback ad unit: its network ([AdsName] value) and id.
 */
data class BackUpAdsDto(
    val adsName: String = AdsName.AD_MOB.value,
    val idAds: String = ""
)
