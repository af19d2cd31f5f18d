// Alias of the Kotlin runtime object kotlin.Unit: the one value a function returns when it has
// nothing to return.
package app.support;

import kotlin.Unit;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
