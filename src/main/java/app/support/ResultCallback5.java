/*
 * Callback that receives a Google Play services API Result, which is declared non-null.
 */
package app.support;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Result;

public interface ResultCallback5 {
    void onResult(@RecentlyNonNull Result result);
}
