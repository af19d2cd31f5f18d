/*
 * Stores AdQueryHolder objects by string key in a map that allows concurrent access.
 */
package app.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderRegistry {
    public final Map<String, AdQueryHolder> providers = new ConcurrentHashMap<>();
}
