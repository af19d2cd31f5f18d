package com.valsanor.timewarp.model.dto;

/**
 * An enum for specifying the type of filter.
 */
public enum FilterDto {
    MODE_TIME_WARP("time-warp"),
    MODE_WATERFALL("waterfall");

    /**
     * The key argument is not stored and no accessor returns it.
     */
    FilterDto(String key) {
    }
}
