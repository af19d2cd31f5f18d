package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * other_ads_config: the backup unit of each format, used instead of the built-in ones.
 */
@Entity(tableName = "other_ads")
data class OtherAdsDto(
    val otherBanner: BackUpAdsDto? = null,
    val otherFull: BackUpAdsDto? = null,
    val otherNative: BackUpAdsDto? = null,
    val otherNativeBanner: BackUpAdsDto? = null,
    val otherOpen: BackUpAdsDto? = null,
    val otherReward: BackUpAdsDto? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
