// Alias of the Kotlin standard library class kotlin.collections.CollectionsKt.
package app.support;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListTools {
    private ListTools() {
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
