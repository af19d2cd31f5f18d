// Alias of the Kotlin standard library class kotlin.text.StringsKt. The four- and five-argument
// forms are its "$default" calls: the last int says which arguments take their defaults.
package app.support;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, (defaults & 2) != 0 ? false : ignoreCase);
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    public static int lastIndexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.lastIndexOf(text, string, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (defaults & 4) != 0 ? false : ignoreCase);
    }
}
