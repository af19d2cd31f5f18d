package app.support;

import android.util.Log;

import java.util.Locale;

/**
 * Debug log of the ads SDK ({@link #e(String)}), and a tagged logger for the Play Core copies.
 */
public final class Logger {
    private static final String TAG = "CommonAds";

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public void logError(Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args), throwable);
    }
}
