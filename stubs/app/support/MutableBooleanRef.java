// Alias of the Kotlin runtime class kotlin.jvm.internal.Ref.BooleanRef, the box a lambda writes a
// captured boolean through (its element is read here as value).
package app.support;

public final class MutableBooleanRef {
    public boolean value;

    public String toString() {
        return String.valueOf(value);
    }
}
