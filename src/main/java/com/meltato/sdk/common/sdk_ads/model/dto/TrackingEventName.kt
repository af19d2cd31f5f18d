/*
 * Two tracking event names: LOAD_OPEN_TIME and FLOW_CUSTOM_FIRST_ADS_INTER.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class TrackingEventName {
    LOAD_OPEN_TIME, FLOW_CUSTOM_FIRST_ADS_INTER
}
