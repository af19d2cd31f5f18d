// Alias of the string-concatenation helpers that the Kotlin compiler emits: start opens a
// StringBuilder, finish appends the rest and returns the text.
package app.support;

public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
