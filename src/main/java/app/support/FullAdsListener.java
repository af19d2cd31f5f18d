/*
 * Handles full-screen ad load and show events by updating shared ConfigAds state. Failures clear
 * the showing flag, and start-screen events cancel the load countdown timer. An IntRef counter
 * shared with the creator limits automatic reloads of start-screen ads, and a successful load
 * resets it. When a show fails or an ad closes, runScreenCallbacks may load an in-app ad for the
 * same screen, records the show time, and runs and clears the stored delay, complete and fail
 * actions in that order.
 */
package app.support;

import android.app.Activity;
import android.os.CountDownTimer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FullAdsListener implements AdsListener {
	public final ConfigAds configAds;
	public final Activity activity;
	/**
	 * This counter is shared by reference: onLoadFailed increments it and onLoaded sets it back to
	 * 0.
	 */
	public final IntRef autoReloadCounter;

	@Override
	public void onLoadFailed(String param, String typeAds, String trackingScreen) {
		TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");

		configAds.setFullAdsShowing(false);
		IntRef intRef = autoReloadCounter;

		// Because && binds tighter than ||, START_CUSTOM always takes this branch, while START
		// takes it only when the first-time ad type is FULL_AD.
		if (Intrinsics.areEqual(configAds.mFirstTimeShowAdsType, AdsType.FULL_AD.getValue()) && Intrinsics.areEqual(param, ScreenAds.START.getValue()) || Intrinsics.areEqual(param, ScreenAds.START_CUSTOM.getValue())) {
			configAds.isInterstitialAdClosed = true;
			CountDownTimer countDownTimer = configAds.mCountDownTimerLoadAds;
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		}
		// Worked trace with remote auto-reload on: the first failure moves the counter from 0 to 1
		// and reloads, and the second from 1 to 2, after which the flag is switched off. The third
		// moves it from 2 to 3 and reloads, and the fourth finds 3 and stops. With only the local
		// flag on, reloading stops after two tries. A retry always passes ScreenAds.START, even
		// when the failed screen was START_CUSTOM.
		if (intRef.element <= 2 && (Intrinsics.areEqual(configAds.mOtherConfigData.get("enable_auto_reload"), Boolean.TRUE) || configAds.autoReloadEnabled) && (Intrinsics.areEqual(param, ScreenAds.START.getValue()) || Intrinsics.areEqual(param, ScreenAds.START_CUSTOM.getValue()))) {
			intRef.element++;
			configAds.loadFullAds(activity, param, ScreenAds.START, param, false);
		}
		if (intRef.element >= 2) {
			configAds.autoReloadEnabled = false;
		}
		Intrinsics.checkNotNullParameter(TextHelper.newBuilderThree("ConfigAds_ getData loadFullAds onAdFailed, ", param, ", countAutoReload=").append(intRef.element).toString(), "message");
	}

	@Override
	public void onLoaded(String param, String typeAds, String trackingScreen) {
		TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
		// A successful load restores the full retry allowance for any later failure.
		autoReloadCounter.element = 0;
		if (Intrinsics.areEqual(configAds.mFirstTimeShowAdsType, AdsType.FULL_AD.getValue()) && Intrinsics.areEqual(param, ScreenAds.START.getValue()) || Intrinsics.areEqual(param, ScreenAds.START_CUSTOM.getValue())) {
			configAds.isInterstitialAdClosed = true;
			CountDownTimer countDownTimer = configAds.mCountDownTimerLoadAds;
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		}
		Intrinsics.checkNotNullParameter("ConfigAds_ getData loadFullAds onAdLoaded, " + param, "message");
	}

	@Override
	public void onShowFailed(String param, String typeAds, String trackingScreen) {
		TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
		configAds.setFullAdsShowing(false);
		// A failed show runs the same follow-up steps as a closed ad.
		runScreenCallbacks(param);
		Intrinsics.checkNotNullParameter("ConfigAds_ getData loadFullAds onAdFailed, " + param, "message");
	}

	@Override
	public void onClosed(String param, String typeAds, String trackingScreen) {
		Intrinsics.checkNotNullParameter(param, "param");
		Intrinsics.checkNotNullParameter(typeAds, "typeAds");
		Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
		runScreenCallbacks(param);
		Intrinsics.checkNotNullParameter("ConfigAds_ getData reload: type=" + typeAds, "message");
		Intrinsics.checkNotNullParameter("ConfigAds_ getData loadFullAds onAdDismiss", "message");
	}

	/**
	 * Looks for the first FullAdsDetails whose screen name equals screenName. A null promoDto or a
	 * null details list simply means no match.
	 */
	public final void runScreenCallbacks(String screenName) {
		Iterable fullAdsDetails;
		FullAdsDetails matchedDetails = null;
		FullAdsDto fullAdsDto = configAds.promoDto;
		if ((fullAdsDto != null) && (fullAdsDetails = fullAdsDto.getFullAdsDetails()) != null) {
			for (FullAdsDetails details : (Iterable<FullAdsDetails>) fullAdsDetails) {
				if (Intrinsics.areEqual(details.getScreenName(), screenName)) {
					matchedDetails = details;
					break;
				}
			}
		}

		if (configAds.shouldShowAd) {
			Activity adActivity = activity;
			String targetScreen = screenName;
			// A match already requires an equal name, so targetScreen always ends up equal to
			// screenName.
			if (matchedDetails != null && (targetScreen = matchedDetails.getScreenName()) == null) {
				targetScreen = screenName;
			}
			configAds.loadFullAds(adActivity, targetScreen, com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.IN_APP, targetScreen, true);
		}

		// Both timestamps receive the same instant.
		configAds.lastShowFullAdsTime = System.currentTimeMillis();
		configAds.mLastLoadAdsTime = configAds.lastShowFullAdsTime;

		// Each stored action is run and then its field is set to null, so a stored value runs at
		// most once. If both a complete action and a fail action are set, both run. If an action
		// throws, its field and every later field stay set.
		CommonAdsAction pendingAction = configAds.mFullAdsDelayAction;
		if (pendingAction != null) {
			Function0<Unit> action = pendingAction.getAction();
			if (action != null) {
				action.invoke();
			}
		}
		configAds.mFullAdsDelayAction = null;
		configAds.setFullAdsShowing(false);
		CommonAdsAction loadedAction = configAds.completeAction;
		if (loadedAction != null) {
			Function0<Unit> action = loadedAction.getAction();
			if (action != null) {
				action.invoke();
			}
		}
		configAds.completeAction = null;
		CommonAdsAction failedAction = configAds.failAction;
		if (failedAction != null) {
			Function0<Unit> action = failedAction.getAction();
			if (action != null) {
				action.invoke();
			}
		}
		configAds.failAction = null;
	}

	@Override
	public void onShown(String param, String typeAds, String trackingScreen) {
		TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
	}

	public FullAdsListener(ConfigAds ads, Activity activity, IntRef autoReloadCounter) {
		this.configAds = ads;
		this.activity = activity;
		this.autoReloadCounter = autoReloadCounter;
	}
}
