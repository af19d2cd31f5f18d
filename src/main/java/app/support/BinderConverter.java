/*
 * Contract for turning an IBinder into an object of unspecified type.
 */
package app.support;

import android.os.IBinder;

public interface BinderConverter {
    Object fromBinder(IBinder iBinder);
}
