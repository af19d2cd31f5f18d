/*
 * Holds a lookup from layout-type ordinals to case numbers: custom mini is 1, normal is 2 and full
 * screen is 3, and every other slot stays 0.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;

// Switch table mapping AdsLayoutType ordinals to case labels.
public abstract class AdsLayoutOrdinalMap {
    public static final int[] $SwitchMap$com$bmik$sdk$common$sdk_ads$model$dto$AdsLayoutType;

    static {
        // Calling values() makes sure the enum class is initialized before its ordinals are read.
        AdsLayoutType.values();
        int[] ordinalMap = new int[5];
        ordinalMap[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 1;
        ordinalMap[AdsLayoutType.NORMAL_LAYOUT.ordinal()] = 2;
        ordinalMap[AdsLayoutType.FULL_SCREEN.ordinal()] = 3;
        $SwitchMap$com$bmik$sdk$common$sdk_ads$model$dto$AdsLayoutType = ordinalMap;
    }
}
