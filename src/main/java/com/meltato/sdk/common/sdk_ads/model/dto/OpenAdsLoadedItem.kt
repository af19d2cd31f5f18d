package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A loaded open ad. [adsId] is the start time of its load, which the tracking events use as the
 * load id; [loadedTime] is when it arrived.
 */
data class OpenAdsLoadedItem<T>(
    val adsId: Long,
    val loadedAd: T?,
    val priority: Int,
    val loadedTime: Long
)
