package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * full_ads_config: the interstitial unit loaded at start and the one loaded in the app, with the
 * rules per screen.
 */
@Entity(tableName = "full_ads")
data class FullAdsDto(
    val startAdsName: String = AdsName.AD_MOB.value,
    val startId: String = "",
    val inAppAdsName: String = AdsName.AD_MOB.value,
    val inAppId: String = "",
    val fullAdsDetails: List<FullAdsDetails> = emptyList()
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
