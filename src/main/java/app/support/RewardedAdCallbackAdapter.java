package app.support;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Implements only the required reward callback as a no-op, so other events get RewardedAdCallback's default handling.
 */
public class RewardedAdCallbackAdapter extends RewardedAdCallback {
    public RewardedAdCallbackAdapter(RewardedAdHolder holder) {
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
    }
}
