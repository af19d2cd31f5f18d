package com.meltato.sdk.common.sdk_ads.model.dto

/** ConfigAds parses rewarded_ads_config into the entries the repository stores. */
typealias RewardedAdsDto = RewardedAdsDetails
