/*
 * Two constants separating loading an ad from showing one.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class ActionWithAds {
    LOAD_ADS, SHOW_ADS
}
