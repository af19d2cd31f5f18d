/*
 * Media kinds with fixed integer codes 1 to 4, which media objects keep as their type field.
 */
package com.valsanor.timewarp.model.dto;

public enum MediaType {
    TYPE_VIDEO(1),
    TYPE_PICTURE(2),
    TYPE_TRENDING(3),
    TYPE_AD(4);
    private final int type;

    MediaType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }



}
