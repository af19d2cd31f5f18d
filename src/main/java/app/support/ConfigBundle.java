/*
 * Holds a TimeRange2 config, a list of ItemGroup, a ConfigHolder and a key string. Each field is
 * assigned exactly as passed, with no copying and no null checks.
 */
package app.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBundle {

    public final TimeRange2 config;
    public final List<ItemGroup> items;
    public final ConfigHolder meta;
    public final String key;

    public ConfigBundle(TimeRange2 configbase, List<ItemGroup> list, ConfigHolder i, String s)
    {
        config = configbase;
        items = list;
        meta = i;
        key = s;
    }

    public static final int $stable = 0;

    static
    {
        // Builds an empty unmodifiable list and does not keep it.
        Collections.unmodifiableList(new ArrayList<>());
    }

}
