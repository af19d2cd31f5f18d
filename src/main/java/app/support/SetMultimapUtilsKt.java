/*
 * Static pass-throughs to Guava SetMultimap methods returning raw Collection results; each call
 * returns whatever the multimap returns.
 */
package app.support;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class SetMultimapUtilsKt {
    public static Collection entries(SetMultimap setMultimap) {
        return setMultimap.entries();
    }

    public static Collection get(SetMultimap setMultimap, Object key) {
        return setMultimap.get(key);
    }

    /**
     * removeAll and replaceValues change the multimap itself and return the values previously held
     * for the key.
     */
    public static Collection removeAll(SetMultimap setMultimap, Object key) {
        return setMultimap.removeAll(key);
    }

    public static Collection replaceValues(SetMultimap setMultimap, Object key, Iterable iterable) {
        return setMultimap.replaceValues(key, iterable);
    }
}
