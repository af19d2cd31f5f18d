// Stands in for the Facebook SDK's ANRDetector polling runnable (package-private there): asks the
// application's ActivityManager for processes in an error state.
package app.support;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.FacebookSdk;

public final class AnrPollRunnable implements Runnable {
    public static final AnrPollRunnable INSTANCE = new AnrPollRunnable();

    @Override
    public void run() {
        try {
            ActivityManager activityManager = (ActivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            AnrDetector.detectAnr(activityManager);
        } catch (Exception ignored) {
        }
    }
}
