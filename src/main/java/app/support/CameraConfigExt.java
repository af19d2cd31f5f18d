/*
 * Static helpers that read options out of a CameraConfig. Most of them give a fallback value when
 * the option is unset.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public abstract class CameraConfigExt {
    @NonNull
    public static SessionProcessor getSessionProcessor(CameraConfig cameraConfig) {
        // Reads without a default, unlike the other helpers in this class.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR);
    }

    @Nullable
    public static SessionProcessor setSessionProcessor(CameraConfig cameraConfig, SessionProcessor sessionProcessor) {
        // Only reads the option. The given processor is just the fallback returned when the option
        // is unset, and the config is left unchanged.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR, sessionProcessor);
    }

    public static int getUseCaseCombinationRule(CameraConfig cameraConfig) {
        // An unset rule reads as 0.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_USE_CASE_COMBINATION_REQUIRED_RULE, Integer.valueOf(0)).intValue();
    }

    @NonNull
    public static UseCaseConfigFactory getUseCaseConfigFactory(CameraConfig cameraConfig) {
        // An unset factory falls back to the shared empty instance.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_USECASE_CONFIG_FACTORY, UseCaseConfigFactory.EMPTY_INSTANCE);
    }
}
