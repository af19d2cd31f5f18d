/*
 * Returns the "TimeWarp Media" folder and its "Temp Media" subfolder under the external cache
 * directory. Each call first creates any missing directories. The result of mkdirs is not checked.
 */
package app.support;

import android.content.Context;

import java.io.File;

public abstract class MediaDirectories {
    public static final File getMediaDir(Context context) {
        File file = new File(context.getExternalCacheDir() + File.separator + "TimeWarp Media");
        file.mkdirs();
        return file;
    }

    public static final File getTempMediaDir(Context context) {
        File file = new File(context.getExternalCacheDir() + File.separator + "TimeWarp Media" + File.separator + "Temp Media");
        file.mkdirs();
        return file;
    }
}
