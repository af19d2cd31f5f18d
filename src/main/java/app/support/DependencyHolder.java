/*
 * Holds an Android context and two Clock instances in final fields, so they can be passed around
 * together as one bundle.
 */
package app.support;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

public class DependencyHolder {

    public final Context context;
    public final Clock primary;
    public final Clock secondary;

    public DependencyHolder(Context context, Clock primary, Clock secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }
}
