/*
 * Pairs each camera mode with the string key that getType returns.
 */
package com.valsanor.timewarp.model.dto;

/**
 * An enum for specifying camera mode.
 */
public enum CameraModeDto {
    TYPE_CAMERA("camera"),
    TYPE_VIDEO("video");
    private final String type;

    CameraModeDto(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }


}
