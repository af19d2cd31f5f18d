// Alias of the Kotlin standard library class kotlin.text.StringsKt. The four- and five-argument
// forms are its "$default" calls: the last int says which arguments take their defaults.
package app.support;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, (defaults & 2) != 0 ? false : ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, (defaults & 2) != 0 ? false : ignoreCase);
    }

    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults) {
        return StringsKt.split(text, delimiters, (defaults & 2) != 0 ? false : ignoreCase, (defaults & 4) != 0 ? 0 : limit);
    }
}
