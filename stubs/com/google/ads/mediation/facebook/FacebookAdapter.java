// Stand-in for the AdMob mediation adapter facebook.FacebookAdapter (its obfuscated inner classes g, h, j with the members called) (com.google.ads.mediation), not served here.
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class FacebookAdapter implements MediationNativeAdapter {
    public MediationNativeListener mNativeListener;

    /** Native ad mapping result: a(error) on failure, b() on success. */
    public interface g {
        void a(AdError error);
        void b();
    }

    /** The native ad load listener, tied to its adapter. */
    public static class h {
        public final FacebookAdapter this$0;

        public h(FacebookAdapter adapter) {
            this.this$0 = adapter;
        }
    }

    /** The mapped native ad, tied to its adapter. */
    public static class j extends UnifiedNativeAdMapper {
        public final FacebookAdapter this$0;

        public j(FacebookAdapter adapter) {
            this.this$0 = adapter;
        }
    }
}
