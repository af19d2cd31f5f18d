// Alias of the Kotlin standard library class kotlin.collections.CollectionsKt.
package app.support;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
