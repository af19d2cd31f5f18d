/*
 * Always returns an immutable empty map, whatever data source is passed.
 */
package app.support;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapHelper {
    public static Map getEmptyMap(com.google.android.exoplayer2.upstream.DataSource dataSpec) {
        return Collections.emptyMap();
    }
}
