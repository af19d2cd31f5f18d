package app.support;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds update settings in a map, with a flag that says whether the map has been populated.
 */
public final class UpdateConfig {

    public final Map<String, Object> values = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isAssetOnlyUpdates() {
        boolean assetOnly;
        synchronized(this) {
            // As long as initialized is false, each call resets the flag to FALSE, so the method
            // always returns false until something sets initialized.
            if (!this.initialized.get()) {
                synchronized(this) {
                    this.values.put("assetOnlyUpdates", Boolean.FALSE);
                }
            }

            Object value = this.values.get("assetOnlyUpdates");
            // A missing or non-Boolean entry is treated as false.
            if (!(value instanceof Boolean)) {
                return false;
            }

            assetOnly = (Boolean) value;
        }

        return assetOnly;
    }

}
