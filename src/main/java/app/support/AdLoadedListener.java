/*
 * When an ad finishes loading, stores the holder's ad in its owner's pendingAds map under the
 * holder's ad unit id.
 */
package app.support;

public class AdLoadedListener implements AdLoadCallback2 {

   public final ScarRewardedRunnable holder;

   public AdLoadedListener(ScarRewardedRunnable holder) {
      this.holder = holder;
   }

   @Override
   public void onAdLoaded() {

      // 存储广告
      ScarRewardedRunnable holder2 = this.holder;
      holder2.owner.pendingAds.put(holder2.adDetail.adUnitId, holder2.ad);
   }
}
