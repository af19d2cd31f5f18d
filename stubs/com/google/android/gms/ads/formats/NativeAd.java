// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) NativeAd: no ad service here; loads answer no fill.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }
}
