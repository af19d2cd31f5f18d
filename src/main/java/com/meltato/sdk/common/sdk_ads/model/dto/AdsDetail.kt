package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * One ad unit of a screen's banner config. A higher [priority] is tried first; only an
 * [enableAds] of true enables it.
 */
data class AdsDetail(
    val adsName: String = AdsName.AD_MOB.value,
    val adsType: String = AdsType.BANNER_AD.value,
    val idAds: String = "",
    val enableAds: Boolean? = null,
    val priority: Int = 0
)
