/*
 * Immutable pairing of a string key with an integer code.
 */
package app.support;

public final class KeyedValue implements KeyedEntry {

    public final String key;
    public final int code;

    public KeyedValue(String str, int i) {
        this.key = str;
        this.code = i;
    }
}
