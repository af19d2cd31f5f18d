/*
 * Table that maps each AdsLayoutType ordinal to a switch case number; any type not set here stays
 * 0.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;

public abstract class LayoutTypeSwitchMap {
    public static final int[] $SwitchMap$com$bmik$sdk$common$sdk_ads$model$dto$AdsLayoutType;

    static {
        AdsLayoutType.values();
        // Room for 5 ordinals; CUSTOM_MINI_LAYOUT, NORMAL_LAYOUT and FULL_SCREEN get cases 1, 2
        // and 3.
        int[] map = new int[5];
        map[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 1;
        map[AdsLayoutType.NORMAL_LAYOUT.ordinal()] = 2;
        map[AdsLayoutType.FULL_SCREEN.ordinal()] = 3;
        $SwitchMap$com$bmik$sdk$common$sdk_ads$model$dto$AdsLayoutType = map;
    }
}
