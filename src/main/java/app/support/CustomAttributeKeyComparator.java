/*
 * Orders Crashlytics custom attributes by key with String.compareTo, so the order is
 * case-sensitive and lexicographic; a null key throws NullPointerException, as does any
 * non-attribute argument's cast, with ClassCastException.
 */
package app.support;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeKeyComparator implements Comparator {
    public static final CustomAttributeKeyComparator INSTANCE = new CustomAttributeKeyComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        CrashlyticsReport.CustomAttribute lhs = (CrashlyticsReport.CustomAttribute) obj;
        CrashlyticsReport.CustomAttribute rhs = (CrashlyticsReport.CustomAttribute) obj2;
        return lhs.getKey().compareTo(rhs.getKey());
    }
}
