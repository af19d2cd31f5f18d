/*
 * Passes interstitial load results to the owning InterstitialHolder. A failure sends the error
 * code and text to the holder's listener. A success notifies the listener, attaches the holder's
 * full-screen callback, stores the ad in adHolder and notifies the settings callback.
 */
package app.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

   public final InterstitialHolder owner;

   public InterstitialLoadCallback(InterstitialHolder interstitialHolder) {
      this.owner = interstitialHolder;
   }

   @Override // com.google.android.gms.ads.AdLoadCallback
   public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      this.owner.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
   }

   @Override // com.google.android.gms.ads.AdLoadCallback
   public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
      super.onAdLoaded(interstitialAd);
      this.owner.listener.onAdLoaded();
      interstitialAd.setFullScreenContentCallback(this.owner.fullScreenCallback);
      this.owner.adHolder.ad = interstitialAd;
      // The owner must also be a BaseSettings. Its settings callback may be null, and it is then
      // skipped.
      AdLoadCallback2 adLoadListener = ((BaseSettings) this.owner).settings;
      if (adLoadListener != null) {
         adLoadListener.onAdLoaded();
      }
   }
}
