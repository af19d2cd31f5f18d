// Alias of the Kotlin runtime class kotlin.jvm.internal.Ref.ObjectRef, the box a lambda writes a
// captured local through (its element is read here as value).
package app.support;

public final class ObjectHolder<T> {
    public T value;

    public String toString() {
        return String.valueOf(value);
    }
}
