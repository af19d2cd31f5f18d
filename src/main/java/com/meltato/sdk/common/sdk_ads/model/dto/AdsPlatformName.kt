/*
 * Three platform constants, AD_MOB, AD_MANAGER and AD_MAX, in that order.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsPlatformName {
    AD_MOB, AD_MANAGER, AD_MAX
}
