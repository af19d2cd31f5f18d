/*
 * Empty class whose constructor accepts a DefaultConstructorMarker and ignores it.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstructorMarker {
    public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
