package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * The format of an [AdsDetail]; [value] is compared with its adsType.
 */
enum class AdsType(val value: String) {
    BANNER_AD("banner_ad"),
    FULL_AD("full_ad"),
    NATIVE_AD("native_ad"),
    NATIVE_BANNER_AD("native_banner_ad"),
    OPEN_AD("open_ad")
}
