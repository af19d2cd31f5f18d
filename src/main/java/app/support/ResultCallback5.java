package app.support;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback5 {
    /**
     * The result passed in is declared never null.
     */
    void onResult(@RecentlyNonNull Result result);
}
