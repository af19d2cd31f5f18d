/*
 * Six constants naming ad kinds, among them an open-ad load.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class ActionAdsName {
    BANNER, FULL, LOAD_OPEN, NATIVE, NATIVE_BANNER, OPEN
}
