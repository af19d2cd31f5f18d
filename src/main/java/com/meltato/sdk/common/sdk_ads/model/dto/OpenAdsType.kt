package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * How several ad units of one config are loaded (firstAdsMode, loadCustomMode).
 */
enum class OpenAdsType(val value: String) {
    NORMAL("normal"),
    PARALLEL("parallel"),
    SEQUENTIALLY("sequentially")
}
