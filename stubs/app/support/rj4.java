// Alias of the Kotlin runtime interface kotlin.jvm.functions.Function2 (obfuscated name rj4).
package app.support;

import kotlin.jvm.functions.Function2;

public interface rj4<P1, P2, R> extends Function2<P1, P2, R> {
}
