package app.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the preferences file that BaseActivity reads the language from.
 */
public final class TrendingDataSource {
    public static final String PREFS_NAME = "TimeWarpSharedPreferences";

    public final SharedPreferences preferences;

    public TrendingDataSource(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
