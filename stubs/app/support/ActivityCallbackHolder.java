// Stands in for the holder whose activity callback DeferredActivityTask runs (only that field).
package app.support;

import android.app.Activity;
import androidx.core.util.Consumer;

public final class ActivityCallbackHolder {
    public Consumer<Activity> callback;
}
