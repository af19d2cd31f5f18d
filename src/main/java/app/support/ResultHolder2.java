/*
 * Holds a nested Callback that receives an optional ErrorInfo.
 */
package app.support;

import androidx.annotation.Nullable;

public interface ResultHolder2 {

    interface Callback {
        void onResult(@Nullable ErrorInfo errorInfo);
    }
}
