package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * cache_config: how long, in seconds, the stored configs may be used ([cacheTime]), and whether
 * the remote config must be fetched again at once ([forgeUpdate]).
 */
data class CacheDto(
    val forgeUpdate: Boolean = false,
    val cacheTime: Long = 0L
)
