// Stand-in for Google Mobile Ads SDK's obfuscated logger com.google.android.gms.internal.ads.zzdw (play-services-ads-lite): zze logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdw {
    private zzdw() {}

    public static void zze(String tag, String message) {
        Log.e(tag, message);
    }
}
