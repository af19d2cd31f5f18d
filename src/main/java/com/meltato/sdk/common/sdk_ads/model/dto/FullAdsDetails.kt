package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A screen's interstitial rule. After [firstTimeShow] the ad shows every [nextTimeShow]-th time;
 * [displayTimeCount] counts the tries.
 */
data class FullAdsDetails(
    val screenName: String = "",
    val enableAds: Boolean = true,
    val targetAdsName: String = AdsName.AD_MOB.value,
    var firstTimeShow: Int = 0,
    val nextTimeShow: Int = 1,
    var displayTimeCount: Int = 0
)
