// Stand-in for the AdMob mediation adapter inmobi.InMobiAdapter (obfuscated fields a, a_6, a_8, a_9 as called) (com.google.ads.mediation), not served here.
package com.google.ads.mediation.inmobi;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public final class InMobiAdapter implements MediationBannerAdapter, MediationNativeAdapter {
    public static int a;

    public MediationBannerListener a_6;
    public MediationNativeListener a_8;
    public NativeMediationAdRequest a_9;
}
