/*
 * Static helpers that take a CameraX ReadableConfig, fetch its underlying Config through
 * getConfig() and forward each query to it. The queries cover presence, search by id, priority
 * lookup, listing all options and value retrieval. None of the helpers keep any state, so every
 * result reflects the config at the moment of the call.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public abstract class ConfigHelper {
    public static boolean hasOption(ReadableConfig config, Config.Option option) {
        return config.getConfig().containsOption(option);
    }

    public static void findOptions2(
            ReadableConfig config, String idToken, Config.OptionMatcher callback) {
        // The callback is invoked for options whose id matches idToken, under the matching rules
        // of Config.findOptions.
        config.getConfig().findOptions(idToken, callback);
    }

    @NonNull
    public static Config.OptionPriority priorityOf(ReadableConfig config, Config.Option opt) {
        // Returns the priority under which the option's current value was stored.
        return config.getConfig().getOptionPriority(opt);
    }

    @NonNull
    public static Set prioritiesOf(ReadableConfig config, Config.Option opt) {
        // Returns every priority at which the option has a stored value, since one option can hold
        // values at several priorities.
        return config.getConfig().getPriorities(opt);
    }

    @NonNull
    public static Set allOptions(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    @Nullable
    public static Object retrieveOption2(ReadableConfig config, Config.Option opt) {
        // Unlike retrieveOptionOr, this single-argument lookup throws IllegalArgumentException
        // when the option is absent.
        return config.getConfig().retrieveOption(opt);
    }

    @Nullable
    public static Object retrieveOptionOr(
            ReadableConfig config,
            Config.Option opt,
            Object valueIfMissing) {
        return config.getConfig().retrieveOption(opt, valueIfMissing);
    }

    @Nullable
    public static Object retrieveOptionByPriority(
            ReadableConfig config,
            Config.Option opt,
            Config.OptionPriority priority) {
        // Reads only the value stored at exactly the given priority, not the option's
        // highest-priority value.
        return config.getConfig().retrieveOptionWithPriority(opt, priority);
    }
}
