// Alias of the Kotlin runtime class kotlin.jvm.internal.Lambda (obfuscated name mk4).
package app.support;

import kotlin.jvm.internal.Lambda;

public abstract class mk4<R> extends Lambda<R> {
    public mk4(int arity) {
        super(arity);
    }
}
