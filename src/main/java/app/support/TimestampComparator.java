package app.support;

import java.util.Comparator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TimestampComparator implements Comparator {
    public static final TimestampComparator INSTANCE = new TimestampComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        TimedItem data = (TimedItem) obj;
        TimedItem o2 = (TimedItem) obj2;
        Intrinsics.checkNotNullExpressionValue(o2, "o2");
        Objects.requireNonNull(data);
        Intrinsics.checkNotNullParameter(o2, "data");
        // Orders newest first: a larger timestamp on the first item returns -1. A null first
        // timestamp returns -1 (0 when both are null), and a null second timestamp alone returns 1.
        Long l = data.timestamp;
        if (l == null) {
            return o2.timestamp == null ? 0 : -1;
        }
        Long other = o2.timestamp;
        if (other != null) {
            if (other.longValue() < l.longValue()) {
                return -1;
            }
            if (other.longValue() == l.longValue()) {
                return 0;
            }
        }
        return 1;
    }
}
