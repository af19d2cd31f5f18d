package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * open_ads_config: the open-ad units per screen ([itemAds]) and the bids of the first open ad,
 * loaded as [firstAdsMode] (an [OpenAdsType] value) says.
 */
@Entity(tableName = "open_ads")
data class OpenAdsDetails(
    val firstAdsMode: String = OpenAdsType.NORMAL.value,
    val adsBid: List<OpenAdsItemDetails> = emptyList(),
    val itemAds: List<OpenAdsItemDetails> = emptyList()
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
