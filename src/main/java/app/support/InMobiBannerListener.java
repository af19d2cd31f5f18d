/*
 * Turns InMobi banner events into calls on the adapter's a_6 field, passing the adapter itself
 * each time and logging one line per event. Load, failure, click, dismiss, display and
 * left-application events are forwarded, and rewards are ignored. A failure is first turned into
 * an AdError, so the receiver gets a code, a message and a domain.
 */
package app.support;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.login.R$string;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdError;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class InMobiBannerListener extends BannerAdEventListener {
    public final InMobiAdapter adapter;

    public InMobiBannerListener(InMobiAdapter inMobiAdapter) {
        this.adapter = inMobiAdapter;
    }

    @Override
    public void onAdClicked(@NonNull Object obj, Map map) {
        // The cast throws for any source that is not an InMobiBanner, even though the banner is
        // not used afterwards.
        InMobiBanner inMobiBanner = (InMobiBanner) obj;

        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi banner has been clicked.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_6.onAdClicked(inMobiAdapter);
    }

    @Override
    public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi banner has been dismissed.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_6.onAdClosed(inMobiAdapter);
    }

    @Override
    public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi banner opened a full screen view.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_6.onAdOpened(inMobiAdapter);
    }

    @Override
    public void onAdLoadFailed(@NonNull Object obj, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        InMobiBanner inMobiBanner = (InMobiBanner) obj;

        // The code comes from R$string.s applied to the status, the message comes from the status,
        // and the domain is the fixed string "com.inmobi.sdk".
        AdError adError = new AdError(R$string.s(inMobiAdRequestStatus), inMobiAdRequestStatus.getMessage(), "com.inmobi.sdk");
        int i = InMobiAdapter.a;
        // Failures log at warning level with the error message; the other events log fixed text at
        // debug level.
        Log.w("InMobiAdapter", adError.getMessage());
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_6.onAdFailedToLoad(inMobiAdapter, adError);
    }

    @Override
    public void onAdLoadSucceeded(@NonNull Object obj, @NonNull AdMetaInfo adMetaInfo) {
        InMobiBanner inMobiBanner = (InMobiBanner) obj;

        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi banner has been loaded.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_6.onAdLoaded(inMobiAdapter);
    }

    /**
     * Empty, so reward events from a banner are neither logged nor forwarded.
     */
    @Override
    public void onRewardsUnlocked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
    }

    @Override
    public void onUserLeftApplication(@NonNull InMobiBanner inMobiBanner) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi banner left application.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_6.onAdLeftApplication(inMobiAdapter);
    }
}
