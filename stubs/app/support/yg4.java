// Alias of the Kotlin runtime object kotlin.Unit (obfuscated name yg4, its INSTANCE is a).
package app.support;

import kotlin.Unit;

public final class yg4 {
    public static final yg4 a = new yg4();

    private yg4() {
    }

    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
