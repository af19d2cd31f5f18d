package app.support;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Overrides only the required reward event, which it ignores; every other event gets
 * RewardedAdCallback's default handling.
 */
public class RewardAdListener extends RewardedAdCallback {

  public RewardAdListener(RewardedAdListeners rewardedAdListeners) {

  }

  @Override
  public void onUserEarnedReward(RewardItem reward) {

  }
}
