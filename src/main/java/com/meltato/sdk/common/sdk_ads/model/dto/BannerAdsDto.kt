package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A screen's banner config, one entry of banner_ads_config; stored one row a screen.
 * bannerAdsType is the [AdsType] value of the format shown; loadCustomMode and
 * loadCustomInAppMode hold an [OpenAdsType] value.
 */
@Entity(tableName = "banner_ads")
data class BannerAdsDto(
    @PrimaryKey val screenName: String = "",
    val bannerAdsType: String = AdsType.BANNER_AD.value,
    val adsDetails: List<AdsDetail> = emptyList(),
    val loadCustomMode: String = OpenAdsType.NORMAL.value,
    val loadCustomInAppMode: String = OpenAdsType.NORMAL.value,
    val isCollapseBanner: Boolean = false
)
