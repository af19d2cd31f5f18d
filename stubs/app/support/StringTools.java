// Alias of the Kotlin standard library class kotlin.text.StringsKt.
package app.support;

import kotlin.text.StringsKt;

public final class StringTools {
    private StringTools() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
