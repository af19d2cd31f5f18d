// Alias of the Kotlin runtime object kotlin.Unit: the one value a function returns when it has
// nothing to return.
package app.support;

import kotlin.Unit;

public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }

    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
