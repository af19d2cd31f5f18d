/*
 * Callable that downloads an image from a URL and returns it as a BitmapDrawable. The download
 * blocks, so it has to run off the main thread.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public class UrlDrawableLoader implements Callable<Drawable> {

    public final URL url;

    public UrlDrawableLoader(ImageDownloadTask imageDownloadTask, URL url) {
        this.url = url;
    }

    @Override
    public Drawable call() throws Exception {
        // Opening the stream throws on network or URL errors, and the error passes to whoever
        // calls call().
        InputStream stream = url.openStream();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
        // This density setting tells BitmapDrawable which density the bitmap is meant for, so it
        // scales the bitmap for the system Resources' display density.
        bitmap.setDensity(160);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
}
