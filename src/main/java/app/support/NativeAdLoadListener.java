/*
 * Handles each native ad that finishes loading. Any ad already held in the shared ObjectRef is
 * destroyed, the new ad takes its place, and a pair of the ad and its ad ID is appended to the
 * owner's nativeAds list.
 */
package app.support;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final ObjectRef nativeAdRef;
    public final NativeAdLoader4 owner;
    public final String adsId;

    public NativeAdLoadListener(ObjectRef nativeAdRef, NativeAdLoader4 owner, String adsId) {
        this.nativeAdRef = nativeAdRef;
        this.owner = owner;
        this.adsId = adsId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        ObjectRef nativeAdRef = this.nativeAdRef;
        NativeAdLoader4 owner = this.owner;
        String adsId = this.adsId;
        Intrinsics.checkNotNullParameter(nativeAdRef, "$mNativeAd");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adsId, "$adsID");
        // All four checks run first, so a null captured value or a null ad throws before the
        // previous ad is destroyed.
        Intrinsics.checkNotNullParameter(ad, "unifiedNativeAd");
        // Release the previously loaded ad before keeping the new one.
        Object previous = nativeAdRef.element;
        if (previous != null) {
            ((NativeAd) previous).destroy();
        }
        Intrinsics.checkNotNullParameter("FullScreenNativeAdmob forNativeAd", "message");
        nativeAdRef.element = ad;
        // This listener only appends to nativeAds, so pairs for earlier ads stay in that list even
        // after their ad has been destroyed above.
        owner.nativeAds.add(new Pair(ad, adsId));
    }
}
