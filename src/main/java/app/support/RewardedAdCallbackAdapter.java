package app.support;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Overrides no callbacks, so events get RewardedAdCallback's default handling.
 */
public class RewardedAdCallbackAdapter extends RewardedAdCallback {
    public RewardedAdCallbackAdapter(RewardedAdHolder holder) {
    }
}
