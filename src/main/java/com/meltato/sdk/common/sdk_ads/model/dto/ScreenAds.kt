package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Screens with ad entries of their own; [value] is the screenName used in the configs.
 */
enum class ScreenAds(val value: String) {
    START("start"),
    START_CUSTOM("start_custom"),
    IN_APP("in_app"),
    BACK_APP("back_app")
}
