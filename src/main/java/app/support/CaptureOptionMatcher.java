/*
 * Option matcher that copies each option it is shown from a source CameraX Config into a
 * CaptureRequestOptions builder. Each copied option keeps its priority and value.
 */
package app.support;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

public final class CaptureOptionMatcher implements Config.OptionMatcher {
    public final CaptureRequestOptions.Builder builder;
    public final Config config;

    public CaptureOptionMatcher(CaptureRequestOptions.Builder builder, Config config) {
        this.builder = builder;
        this.config = config;
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        CaptureRequestOptions.Builder builder = this.builder;
        Config config = this.config;
        // The priority is copied along with the value, so conflict handling in the mutable config
        // stays the same as in the source.
        builder.getMutableConfig().insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        // Returning true tells the config search to keep going, so every matching option gets
        // copied, not just the first.
        return true;
    }
}
