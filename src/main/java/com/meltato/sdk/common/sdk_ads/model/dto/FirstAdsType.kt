package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * The remote config's first_ads_type: which ad is shown first at start.
 */
enum class FirstAdsType(val value: String) {
    OPEN_AD("open_ad"),
    FULL_AD("full_ad")
}
