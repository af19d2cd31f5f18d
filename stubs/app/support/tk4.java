// Alias of the Kotlin runtime class kotlin.jvm.internal.Reflection (obfuscated name tk4).
package app.support;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class tk4 {
    private tk4() {
    }

    public static <T> KClass<T> a(Class<T> type) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(type);
    }
}
