/*
 * Firebase version extractor that reports the app's targetSdkVersion as a decimal string, or an
 * empty string when no ApplicationInfo is available. It is shared through INSTANCE.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class TargetSdkVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    public static final TargetSdkVersionExtractor INSTANCE = new TargetSdkVersionExtractor();

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // The argument must be a Context; anything else throws ClassCastException.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
