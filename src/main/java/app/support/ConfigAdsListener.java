/*
 * Lifecycle listener that runs and clears the pending callbacks held on a shared ConfigAds
 * instance; its messages label onStop as an open-ad show failure and onDestroy as a dismissal.
 * Both methods run the delayed open-ads action first and then the completion action, each only
 * when the action and its lambda are non-null. Both then set the two fields to null, so a later
 * event cannot run the same actions a second time. onDestroy also records the current time in
 * lastShowFullAdsTime.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ConfigAdsListener implements ViewLifecycleCallbacks {
    public final ConfigAds configAds;

    public ConfigAdsListener(ConfigAds ads) {
        this.configAds = ads;
    }

    @Override
    public void onStart() {
        // Only null-checks a constant log message; nothing else happens when the ad is shown.
        Intrinsics.checkNotNullParameter("ConfigAds_ getData open ads: onAdsShowed", "message");
    }

    @Override
    public void onStop() {
        Intrinsics.checkNotNullParameter("ConfigAds_ getData open ads: onAdsShowFail", "message");
        CommonAdsAction openAction = this.configAds.mOpenAdsDelayAction;
        if (openAction != null) {
            Function0<Unit> actionLambda = openAction.getAction();
            if (actionLambda != null) {
                actionLambda.invoke();
            }
        }
        this.configAds.mOpenAdsDelayAction = null;
        CommonAdsAction dismissAction = this.configAds.completeAction;
        if (dismissAction != null) {
            Function0<Unit> actionLambda = dismissAction.getAction();
            if (actionLambda != null) {
                actionLambda.invoke();
            }
        }
        this.configAds.completeAction = null;
    }

    @Override
    public void onDestroy() {
        Intrinsics.checkNotNullParameter("ConfigAds_ getData open ads: onAdsDismiss", "message");
        // The time is stamped before either action runs, so code inside those actions already sees
        // the new last-show time.
        this.configAds.lastShowFullAdsTime = System.currentTimeMillis();
        CommonAdsAction openAction = this.configAds.mOpenAdsDelayAction;
        if (openAction != null) {
            Function0<Unit> actionLambda = openAction.getAction();
            if (actionLambda != null) {
                actionLambda.invoke();
            }
        }
        this.configAds.mOpenAdsDelayAction = null;
        CommonAdsAction dismissAction = this.configAds.completeAction;
        if (dismissAction != null) {
            Function0<Unit> actionLambda = dismissAction.getAction();
            if (actionLambda != null) {
                actionLambda.invoke();
            }
        }
        this.configAds.completeAction = null;
    }
}
