// Alias of the Kotlin runtime class kotlin.jvm.internal.Ref.IntRef, the box a lambda writes a
// captured int through (its element is read here as value).
package app.support;

public final class IntHolder {
    public int value;

    public String toString() {
        return String.valueOf(value);
    }
}
