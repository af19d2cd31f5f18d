// Alias of the Kotlin runtime object kotlin.Unit: the one value a function returns when it has
// nothing to return.
package app.support;

import kotlin.Unit;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
