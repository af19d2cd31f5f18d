/*
 * Three constants: normal, custom mini and full-screen ad layouts.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsLayoutType {
    NORMAL_LAYOUT, CUSTOM_MINI_LAYOUT, FULL_SCREEN
}
