/*
 * Deletes a file or directory tree depth first, returning whether the path is gone afterwards.
 */
package app.support;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileUtils {

    /**
     * A missing path counts as success. Children's results are ignored; the outcome depends only
     * on whether this path no longer exists.
     */
    public static final boolean deleteRecursively(File file, Context context) {
        if (!file.exists()) {
            return true;
        }
        // listFiles returns null for a plain file or on an I/O error, so the loop is skipped then.
        File[] children = file.listFiles();
        if (children != null && children.length != 0) {
            for (File child : children) {
                Intrinsics.checkNotNullExpressionValue(child, "child");
                deleteRecursively(child, context);
            }
        }
        if (file.delete()) {
            return true;
        }
        // Plain delete failed; fall back to a context-assisted deletion
        ExternalStorageUtils.forceDelete(file, context);
        return !file.exists();
    }
}
