/*
 * Accepts only file names that start with the package name followed by a hyphen and end with
 * ".apk".
 */
package app.support;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFilenameFilter implements FilenameFilter {
    public final String packageName;

    public ApkFilenameFilter(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean accept(File file, String str) {
        // String.valueOf turns a null packageName into "null", so the required prefix then becomes
        // "null-".
        return str.startsWith(String.valueOf(this.packageName).concat("-")) && str.endsWith(".apk");
    }
}
