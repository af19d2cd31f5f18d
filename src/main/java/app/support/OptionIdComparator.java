/*
 * Shared comparator that orders CameraX Config options by their string ids.
 */
package app.support;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Comparator;

/**
 * Compares two configuration options based on their ids.
 */

public final class OptionIdComparator implements Comparator {
    public static final OptionIdComparator INSTANCE = new OptionIdComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Config.Option option1 = (Config.Option) o1;
        Config.Option option2 = (Config.Option) o2;
        Comparator comparator = OptionsBundle.ID_COMPARE;
        // Plain String.compareTo, so ordering is by character code: "B" (66) sorts before "a"
        // (97); a non-Option argument throws ClassCastException.
        return option1.getId().compareTo(option2.getId());
    }
}
