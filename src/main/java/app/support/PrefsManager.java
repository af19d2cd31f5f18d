/*
 * Wraps SharedPreferences with typed get and put helpers keyed by string. Every helper reaches the
 * preferences through the static instance field, not through the object it is called on, and
 * throws if that field was never assigned. When the preferences object itself is null, reads
 * return the default (or an empty string for getString) and writes do nothing. Writes use apply,
 * so they are saved asynchronously with no success result.
 */
package app.support;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsManager {

    public static final SingletonProvider prefsWrapper = new SingletonProvider(null);
    /**
     * Must be assigned before any helper runs; otherwise getPreferences throws an
     * uninitialized-property exception.
     */
    public static PrefsManager instance;
    public SharedPreferences preferences;

    public static PrefsManager getInstance() {
        return prefsWrapper.getInstance();
    }


    public final SharedPreferences getPreferences() {
        // Reads the static field, so every PrefsManager object sees the same preferences.
        PrefsManager manager = instance;
        if (manager != null) {
            return manager.preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        // Unreachable, since the call above always throws; it satisfies the compiler's need for a
        // return or throw.
        throw null;
    }

    public final boolean getBoolean(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = getPreferences();
        return preferences != null ? preferences.getBoolean(str, z) : z;
    }

    public final String getString(String str, String str2) {
        String str3;
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            str3 = preferences.getString(str, str2);
        } else {
            str3 = null;
        }
        // Never returns null: a missing key with a null default, or no preferences at all, both
        // give an empty string.
        return str3 == null ? "" : str3;
    }

    public final void putBoolean(String str, boolean value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putBoolean(str, value);
        }
        if (editor != null) {
            // apply updates memory at once and writes to disk in the background, reporting no
            // failure.
            editor.apply();
        }
    }

    public final void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putString(str, str2);
        }
        if (editor != null) {
            editor.apply();
        }
    }
}
