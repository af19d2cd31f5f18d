/*
 * A Runnable that performs a blocking image download on whichever thread runs it, then completes
 * the given task source with the result or with the thrown exception.
 */
package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;

import java.util.Objects;

public final class ImageDownloadTask2 implements Runnable {

    public final ImageDownload download;
    public final TaskCompletionSource taskSource;

    public ImageDownloadTask2(ImageDownload download, TaskCompletionSource taskSource) {
        this.download = download;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        ImageDownload bitmapDownloader3 = this.download;
        TaskCompletionSource taskCompletionSource2 = this.taskSource;
        // A null download throws here, before the try, so it is not routed into the task source.
        Objects.requireNonNull(bitmapDownloader3);

        try {
            taskCompletionSource2.setResult(bitmapDownloader3.blockingDownload());
        } catch (Exception exception) {
            // Any Exception, checked or unchecked, fails the task instead of escaping from run().
            taskCompletionSource2.setException(exception);
        }
    }
}
