package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Load state of one unit while several open-ad units are loaded together.
 */
data class OpenAdsCheckLoadedItem(
    val openAdId: String,
    var isLoaded: Boolean,
    var isLoadedSuccess: Boolean
)
