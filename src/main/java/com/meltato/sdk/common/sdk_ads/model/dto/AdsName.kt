package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * The ad network of a config entry; [value] is the name the remote config uses for it.
 */
enum class AdsName(val value: String) {
    AD_MOB("ad_mob"),
    AD_MANAGER("ad_manager"),
    AD_FAN("ad_fan"),
    AD_MAX("ad_max"),
    AD_IRON("ad_iron")
}
