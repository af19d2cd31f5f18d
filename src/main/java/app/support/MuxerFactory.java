/*
 * Creates the MediaMuxer for a CameraX recording from whichever OutputOptions subtype it was
 * given, then passes the output Uri to the caller's consumer and returns the muxer. File output
 * writes to the file's path, and file-descriptor output uses the stored ParcelFileDescriptor.
 * MediaStore output first inserts a new entry, then writes to it through a file path before API 26
 * or through a descriptor from API 26 on. A destination that can't be created throws IOException;
 * any other options type raises AssertionError.
 */
package app.support;

import android.content.ContentValues;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.Logger;
import androidx.camera.video.FileDescriptorOutputOptions;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.compat.Api26Impl;
import androidx.camera.video.internal.utils.OutputUtil;
import androidx.core.util.Consumer;

import java.io.File;
import java.io.IOException;

public final class MuxerFactory implements Recorder.RecordingRecord.MediaMuxerSupplier {
    /**
     * Read only for FileDescriptorOutputOptions; this class does not close it.
     */
    public final ParcelFileDescriptor fileDescriptor;
    public final OutputOptions outputOptions;

    public MuxerFactory(OutputOptions options, ParcelFileDescriptor fd) {
        this.outputOptions = options;
        this.fileDescriptor = fd;
    }

    @Override // androidx.camera.video.Recorder.RecordingRecord.MediaMuxerSupplier
    public final MediaMuxer get(int format, Consumer<Uri> uriConsumer) throws IOException {
        // Stays Uri.EMPTY for file-descriptor output, which has no Uri to report.
        Uri outputUri = Uri.EMPTY;
        MediaMuxer muxer;
        if (this.outputOptions instanceof FileOutputOptions) {
            File file = ((FileOutputOptions) this.outputOptions).getFile();
            // A failed folder creation only logs a warning; the MediaMuxer constructor below may
            // then throw IOException.
            if (!OutputUtil.createParentFolder(file)) {
                Logger.w("Recorder", TextHelper.newBuilderFrom("Failed to create folder for ").append(file.getAbsolutePath()).toString());
            }
            muxer = new MediaMuxer(file.getAbsolutePath(), format);
            outputUri = Uri.fromFile(file);
        } else if (this.outputOptions instanceof FileDescriptorOutputOptions) {
            // MediaMuxer accepts a FileDescriptor only from API 26 on.
            if (Build.VERSION.SDK_INT < 26) {
                throw new IOException("MediaMuxer doesn't accept FileDescriptor as output destination.");
            }
            muxer = Api26Impl.createMediaMuxer(this.fileDescriptor.getFileDescriptor(), format);
        } else if (this.outputOptions instanceof MediaStoreOutputOptions) {
            MediaStoreOutputOptions mediaStoreOutputOptions = (MediaStoreOutputOptions) this.outputOptions;
            // Copies the caller's values, so adding is_pending leaves the options object
            // unchanged.
            ContentValues copyEmptyContentValues = new ContentValues(mediaStoreOutputOptions.getContentValues());
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29, is_pending marks the new entry as still being written, which hides
                // it from other apps until it is cleared.
                copyEmptyContentValues.put("is_pending", 1);
            }
            outputUri = mediaStoreOutputOptions.getContentResolver().insert(mediaStoreOutputOptions.getCollectionUri(), copyEmptyContentValues);
            // insert returns null when the entry can't be created.
            if (outputUri == null) {
                throw new IOException("Unable to create MediaStore entry.");
            } else if (Build.VERSION.SDK_INT < 26) {
                String absolutePathFromUri = OutputUtil.getAbsolutePathFromUri(mediaStoreOutputOptions.getContentResolver(), outputUri, "_data");
                if (absolutePathFromUri == null) {
                    throw new IOException(TextHelper.concatUri("Unable to get path from uri ", outputUri));
                }
                File file2 = new File(absolutePathFromUri);
                if (!OutputUtil.createParentFolder(file2)) {
                    Logger.w("Recorder", "Failed to create folder for " + absolutePathFromUri);
                }
                muxer = new MediaMuxer(absolutePathFromUri, format);
            } else {
                ParcelFileDescriptor openFileDescriptor = mediaStoreOutputOptions.getContentResolver().openFileDescriptor(outputUri, "rw");
                muxer = Api26Impl.createMediaMuxer(openFileDescriptor.getFileDescriptor(), format);
                openFileDescriptor.close();
            }
        } else {
            throw new AssertionError(TextHelper.newBuilderFrom("Invalid output options type: ").append(this.outputOptions.getClass().getSimpleName()).toString());
        }
        // Reached only after a muxer was created; every failure path throws before this point, so
        // the consumer never gets a Uri for a failed muxer.
        uriConsumer.accept(outputUri);
        return muxer;
    }
}
