// Alias of the Kotlin runtime interface kotlin.jvm.functions.Function0.
package app.support;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction<R> extends Function0<R> {
}
