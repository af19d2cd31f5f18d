/*
 * Callback that receives a state value of type StateT, which is declared non-null.
 */
package app.support;

import androidx.annotation.NonNull;

public interface StateCallback<StateT> {
    void onStateChanged(@NonNull StateT state);
}
