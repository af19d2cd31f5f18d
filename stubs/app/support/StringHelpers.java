// Alias of the StringBuilder openings that the Kotlin compiler emits for string templates.
package app.support;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
