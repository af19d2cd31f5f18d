package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of rewarded_ads_config: a screen's rewarded ad unit.
 */
@Entity(tableName = "rewarded_ads")
data class RewardedAdsDetails(
    @PrimaryKey val screenName: String = "",
    val adsName: String = AdsName.AD_MOB.value,
    val idAds: String = ""
)
