// Alias of the Kotlin standard library class kotlin.collections.CollectionsKt (obfuscated name dh4).
package app.support;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class dh4 {
    private dh4() {
    }

    public static <T> T p(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
