package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * An action held until an ad flow ends.
 */
data class CommonAdsAction(val action: () -> Unit)
