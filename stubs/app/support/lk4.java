// Alias of the Kotlin runtime class kotlin.jvm.internal.Intrinsics, under the name some files call it by.
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class lk4 {
    private lk4() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
