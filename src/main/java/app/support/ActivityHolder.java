/*
 * Wraps one Activity in a final field and rejects a null argument when constructed.
 */
package app.support;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
