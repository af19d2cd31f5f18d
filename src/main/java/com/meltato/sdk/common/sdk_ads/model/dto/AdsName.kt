package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * The ad network of a config entry; [value] is the name the remote config uses for it. The
 * order is read by ordinal (LoadFullAdsWithIdContinuation picks the backup network by it).
 */
enum class AdsName(val value: String) {
    AD_MOB("ad_mob"),
    AD_FAN("ad_fan"),
    AD_IRON("ad_iron"),
    AD_MAX("ad_max"),
    AD_MANAGER("ad_manager")
}
