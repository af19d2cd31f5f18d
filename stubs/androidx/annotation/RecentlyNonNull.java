// Stand-in for androidx.annotation.RecentlyNonNull, the nullness annotation that Google Play
// services libraries ship in their own jars (not in the served versions); it marks only.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
