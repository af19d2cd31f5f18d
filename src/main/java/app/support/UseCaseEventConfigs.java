/*
 * Static helpers that read the use-case event callback option from a UseCaseEventConfig.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public abstract class UseCaseEventConfigs {
    @NonNull
    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig config) {
        // retrieveOption without a default throws IllegalArgumentException when the option is not
        // set.
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    @Nullable
    public static UseCase.EventCallback setEventCallback(UseCaseEventConfig config, UseCase.EventCallback value) {
        // Reads rather than writes: returns the stored callback, or value as the default when none
        // is set.
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, value);
    }
}
