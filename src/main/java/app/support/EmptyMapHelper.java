package app.support;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapHelper {
    /**
     * Ignores dataSpec and always returns an immutable empty map.
     */
    public static Map getEmptyMap(com.applovin.exoplayer2.k.i dataSpec) {
        return Collections.emptyMap();
    }
}
