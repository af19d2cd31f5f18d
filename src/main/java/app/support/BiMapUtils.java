/*
 * Static helper returning the values view of a Guava BiMap.
 */
package app.support;

import com.google.common.collect.BiMap;

import java.util.Collection;

public abstract class BiMapUtils {
    public static Collection values(BiMap biMap) {
        return biMap.values();
    }
}
