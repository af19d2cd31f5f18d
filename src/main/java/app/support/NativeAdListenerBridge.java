/*
 * Passes two callbacks on to the native listener reached through the mediator's this$0. a logs the
 * error message under FacebookMediationAdapter.TAG and reports a failed load. b reports a
 * successful load together with the stored nativeAdData.
 */
package app.support;

import android.util.Log;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdError;

public class NativeAdListenerBridge implements FacebookAdapter.g {
    public final FacebookAdapter.h mediator;
    public final FacebookAdapter.j nativeAdData;

    public NativeAdListenerBridge(FacebookAdapter.h mediator, FacebookAdapter.j nativeAdData) {
        this.mediator = mediator;
        this.nativeAdData = nativeAdData;
    }

    @Override
    public void a(AdError error) {
        Log.w(FacebookMediationAdapter.TAG, error.getMessage());
        // The same this$0 object is passed as the adapter argument to the listener.
        this.mediator.this$0.mNativeListener.onAdFailedToLoad(this.mediator.this$0, error);
    }

    @Override
    public void b() {
        this.mediator.this$0.mNativeListener.onAdLoaded(this.mediator.this$0, this.nativeAdData);
    }
}
