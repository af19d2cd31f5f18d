/*
 * AdsListener for rewarded ads whose callbacks only validate their arguments. Every method checks
 * its three strings for null, the two load callbacks also check a fixed message, and the closed
 * and shown callbacks check that the ads object is non-null. No method reads activity.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdListener2 implements AdsListener {

    public final ConfigAds ads;

    public final Activity activity;

    public RewardAdListener2(ConfigAds configAds, Activity activity) {
        this.ads = configAds;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(String param, String typeAds, String trackingScreen) {
        // Each Intrinsics check throws NullPointerException naming the parameter when that string
        // is null, before any later step runs.
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        String msg = ("ConfigAds_ RewardAdFailed");
        // The message is a constant, so this check always passes and the callback has no other
        // effect.
        Intrinsics.checkNotNullParameter(msg, "message");
    }

    @Override
    public void onLoaded(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        String msg = ("ConfigAds_ RewardAdLoaded");
        Intrinsics.checkNotNullParameter(msg, "message");
    }

    @Override
    public void onClosed(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Objects.requireNonNull throws NullPointerException if the listener was built with a null
        // ConfigAds; otherwise nothing else happens.
        Objects.requireNonNull(this.ads);
    }

    @Override
    public void onShown(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        Objects.requireNonNull(this.ads);
        Objects.requireNonNull(this.ads);
    }

    @Override
    public void onShowFailed(String param, String typeAds, String trackingScreen) {
        // A show failure causes no action beyond the parameter checks.
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }
}
