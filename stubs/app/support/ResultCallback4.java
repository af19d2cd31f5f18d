// Alias of the Kotlin runtime interface kotlin.jvm.functions.Function1.
package app.support;

import kotlin.jvm.functions.Function1;

public interface ResultCallback4<P1, R> extends Function1<P1, R> {
}
