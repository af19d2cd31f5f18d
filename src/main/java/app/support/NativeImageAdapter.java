/*
 * Adapts an already-loaded drawable, with its source URI and scale, to the NativeAd.Image type
 * that AdMob native ad code expects. The values are fixed at construction and returned unchanged
 * by the three getters.
 */
package app.support;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeImageAdapter extends NativeAd.Image {

    public final Uri uri;
    public final Drawable drawable;
    public final double scale;

    public NativeImageAdapter(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    @NonNull
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public double getScale() {
        return this.scale;
    }

    @Override
    @NonNull
    public Uri getUri() {
        return this.uri;
    }
}
