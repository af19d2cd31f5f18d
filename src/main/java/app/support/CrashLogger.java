package app.support;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Adds a line to the Crashlytics log sent with the next crash report.
 */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
