// Alias of the Kotlin standard library class kotlin.text.StringsKt, for its checks on text.
package app.support;

import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
