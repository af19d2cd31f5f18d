/*
 * Four ad formats: banner, interstitial, native and open ad.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsPlatformFormatName {
    BANNER, INTERSTITIAL, NATIVE, OPEN_AD
}
