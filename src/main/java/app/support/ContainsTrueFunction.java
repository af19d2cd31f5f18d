/*
 * Returns whether the given list contains Boolean.TRUE, so an empty list gives false.
 */
package app.support;

import androidx.arch.core.util.Function;

import java.util.List;

public final class ContainsTrueFunction implements Function {
    public static final ContainsTrueFunction INSTANCE = new ContainsTrueFunction();

    @Override
    public final Object apply(Object list) {
        return ((List) list).contains(Boolean.TRUE);
    }
}
