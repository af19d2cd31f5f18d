package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A loaded ad of unit [adId], kept with the priority of its config entry.
 */
data class BaseLoadedAdsDto<T>(
    val adId: String,
    val isLoaded: Boolean,
    val loadedAd: T?,
    val priority: Int
)
