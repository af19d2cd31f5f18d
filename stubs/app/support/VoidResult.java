// Alias of the Kotlin runtime object kotlin.Unit: the one value a function returns when it has
// nothing to return.
package app.support;

import kotlin.Unit;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
