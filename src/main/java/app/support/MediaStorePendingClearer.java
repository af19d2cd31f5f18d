/*
 * Clears the MediaStore pending flag for a Uri it receives, using the options' content resolver.
 */
package app.support;

import android.content.ContentValues;
import android.net.Uri;

import androidx.camera.video.MediaStoreOutputOptions;
import androidx.core.util.Consumer;

public final class MediaStorePendingClearer implements Consumer {
    public final MediaStoreOutputOptions options;

    @Override
    public final void accept(Object value) {
        Uri uri = (Uri) value;
        // Uri.EMPTY means there is no entry, so no update is sent; otherwise is_pending is set to
        // 0 for that row.
        if (!uri.equals(Uri.EMPTY)) {
            ContentValues values = new ContentValues();
            values.put("is_pending", Integer.valueOf(0));
            this.options.getContentResolver().update(uri, values, null, null);
        }
    }

    public MediaStorePendingClearer(MediaStoreOutputOptions options) {
        this.options = options;
    }
}
