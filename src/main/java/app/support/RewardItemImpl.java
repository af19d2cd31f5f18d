/*
 * Immutable RewardItem whose reward type and amount are fixed at construction; the getters return
 * them unchanged.
 */
package app.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardItemImpl implements RewardItem {
    public final String type;
    public final int amount;


    public RewardItemImpl(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    @NonNull
    public String getType() {
        return type;
    }
}
