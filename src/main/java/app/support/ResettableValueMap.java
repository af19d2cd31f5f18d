/*
 * reset stores 0.0 under a key, adding the key if absent, while holding this object's lock.
 */
package app.support;

import java.util.HashMap;
import java.util.Map;

public final class ResettableValueMap {
    public final Map<String, Double> values = new HashMap<>();

    public final synchronized  void reset(String key) {
        this.values.put(key, 0.0d);
    }
}
