/*
 * Deletes a batch of files in order, reporting each path and its outcome to a callback and
 * stopping at the first failure or exception. The input is copied into pendingFiles, which is
 * cleared at the start of each call, so that list holds only the latest batch.
 */
package app.support;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FileBatchDeleter {
    public final Context context;

    public ArrayList<File> pendingFiles = new ArrayList<File>();

    public FileBatchDeleter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final ResultHolder<Boolean> deleteFiles(ArrayList<File> arrayList, Function2<? super String, ? super Boolean, Unit> function2) {
            Intrinsics.checkNotNullParameter(arrayList, "p1");
        Intrinsics.checkNotNullParameter(function2, "callbackUpdate");
        this.pendingFiles.clear();
        this.pendingFiles.addAll(arrayList);
        // An empty batch succeeds at once and the callback is never called.
        if (this.pendingFiles.size() == 0) {
            return new ResultHolder<Boolean>(Boolean.TRUE);
        }
        boolean z = true;
        for(File file: this.pendingFiles) {
            try {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(file, "file");
                Intrinsics.checkNotNullParameter(context, "context");
                boolean z2 = FileUtils.deleteRecursively(file, context);
                // A file counts as deleted when either the recursive or the plain delete reports
                // success and the file no longer exists; e.g. if deleteRecursively removes it,
                // delete() then returns false but the exists check still passes. If both report
                // failure, forceDelete is tried but the file is still counted as failed.
                if (!file.delete() && !z2) {
                    ExternalStorageUtils.forceDelete(file, context);
                    z = false;
                } else {
                    z = !file.exists();
                }
                // A failure reports the path with false and returns, leaving later files
                // untouched.
                if (!z) {
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "file.path");
                    function2.invoke(path, Boolean.valueOf(z));
                    return new ResultHolder<Boolean>(Boolean.valueOf(z));

                }
            } catch (Exception e) {
                e.printStackTrace();
                String path3 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path3, "file.path");
                // The flag passed here is whatever z last held, and the returned holder carries
                // the exception instead of a boolean.
                function2.invoke(path3, Boolean.valueOf(z));
                return new ResultHolder<Boolean>(e);
            }
            String path2 = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path2, "file.path");
            function2.invoke(path2, Boolean.valueOf(z));
        }
        // Reached only when every file was deleted, so the result here is TRUE.
        return new ResultHolder<Boolean>(Boolean.valueOf(z));
    }
}
