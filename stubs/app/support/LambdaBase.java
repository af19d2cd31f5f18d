// Alias of the Kotlin runtime class kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas.
package app.support;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
