/*
 * Rewarded-ad load callback with no overrides, so every load event keeps the base
 * RewardedAdLoadCallback behaviour.
 */
package app.support;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {

	public RewardedLoadCallback(RewardedAdHolder adData) {
	}

	public RewardedLoadCallback(RewardedAdListeners adData) {
	}

}
