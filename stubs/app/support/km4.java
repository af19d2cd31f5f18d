// Alias of the Kotlin standard library class kotlin.text.StringsKt (obfuscated name km4).
package app.support;

import kotlin.text.StringsKt;

public final class km4 {
    private km4() {
    }

    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean b(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
