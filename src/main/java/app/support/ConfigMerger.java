/*
 * Merges two optional CameraX configs into one read-only bundle by layering the first config's
 * options over a mutable copy of the second.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public abstract class ConfigMerger {

    @NonNull
    public static Config merge(@Nullable Config config1, @Nullable Config config2) {
        // When both are null, an empty bundle is returned without building a mutable copy.
        if(config1 == null && config2 == null)
        {
            return OptionsBundle.emptyBundle();
        }
        MutableOptionsBundle options;
        if(config2 != null)
        {
            options = MutableOptionsBundle.from(config2);
        }
        else
        {
            options = MutableOptionsBundle.create();
        }
        if(config1 != null)
        {
            for (Config.Option option: config1.listOptions()) {
                // Each option from config1 keeps its own priority, so a clash with an option
                // copied from config2 is settled by insertOption's priority rules.
                options.insertOption(option, config1.getOptionPriority(option), config1.retrieveOption(option));
            }
        }
        return OptionsBundle.from(options);
    }
}
