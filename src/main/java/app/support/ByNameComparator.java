/*
 * Singleton comparator that orders TimedEntry objects by passing their entry keys to
 * SpinnerDropDownStrategy.modularDistance; other argument types fail the cast.
 */
package app.support;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {
    public static final ByNameComparator INSTANCE;

    @Override
    public final int compare(Object first, Object second) {
        return SpinnerDropDownStrategy.modularDistance(((TimedEntry)first).entry.key, ((TimedEntry)second).entry.key);
    }

    static {
        ByNameComparator instance = new ByNameComparator();
        INSTANCE = instance;
    }
}
