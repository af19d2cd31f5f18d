// Alias of the Kotlin runtime object kotlin.Unit: the one value a function returns when it has
// nothing to return.
package app.support;

import kotlin.Unit;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
