package app.support;

import androidx.camera.core.impl.ImageInputConfig;

/**
 * Static helper for reading options of {@link ImageInputConfig}.
 */
public abstract class ImageInputConfigs {

    /**
     * Reads the input format option, unboxed to int.
     */
    public static int getInputFormat(ImageInputConfig config) {
        return config.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT);
    }
}
