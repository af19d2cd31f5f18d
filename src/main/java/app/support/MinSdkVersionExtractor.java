/*
 * Returns the app's minSdkVersion as a string for Firebase library-version reporting.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MinSdkVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    public static final MinSdkVersionExtractor INSTANCE = new MinSdkVersionExtractor();

    @Override
    public final String extract(Object input) {
        // The input must be a Context; any other type throws ClassCastException.
        Context context = (Context) input;
        ApplicationInfo info = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and missing info
        // both give an empty string.
        if (info == null || Build.VERSION.SDK_INT < 24) {
            return "";
        }
        return String.valueOf(info.minSdkVersion);
    }
}
