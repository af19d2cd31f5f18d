package app.support;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Overrides nothing, so every event gets RewardedAdCallback's default handling.
 */
public class RewardAdListener extends RewardedAdCallback {

  public RewardAdListener(RewardedAdListeners rewardedAdListeners) {

  }
}
