/*
 * Bridges an InMobi native ad into the Google mediation native ad mapper. It takes over impression
 * recording, forwards clicks to InMobi's click-and-open call, and ties InMobi's resume and pause
 * to the start and stop of view tracking.
 */
package app.support;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.inmobi.ads.InMobiNative;

import java.util.Map;

public class InMobiNativeMapper extends UnifiedNativeAdMapper {

    public final MediationNativeListener mediationListener;
    public final InMobiNative nativeAd;
    public final InMobiAdapter adapter;
    public final boolean hasVideo;

    public InMobiNativeMapper(InMobiAdapter Adapter, InMobiNative Native, Boolean HasVideo, MediationNativeListener Listener) {
        adapter = Adapter;
        nativeAd = Native;
        hasVideo = HasVideo;
        mediationListener = Listener;
        // Tells the Google SDK that impressions are recorded on this mapper's side rather than by
        // the SDK.
        setOverrideImpressionRecording(true);
    }

    @Override
    public void handleClick(@NonNull View view) {
        // The clicked view is unused; InMobi reports the click and opens the landing page.
        nativeAd.reportAdClickAndOpenLandingPage();
    }

    @Override
    public void trackViews(@NonNull View view, @NonNull Map<String, View> map, @NonNull Map<String, View> map1) {
        // Tracking start resumes the ad; the view and the two view maps are not read.
        nativeAd.resume();
    }

    @Override
    public void untrackView(@NonNull View view) {
        nativeAd.pause();
    }
}
