package app.support;

import android.os.CountDownTimer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AdsLoadListener2 implements AdsLoadListener {
   public final ConfigAds configAds;

   public AdsLoadListener2(ConfigAds configAdsA) {
      configAds = configAdsA;
   }

   @Override
   public void setLoading(boolean isLoading) {
      // Only the open-ad type cancels the timer and sets isFullscreenAdClosed here. Other types leave configAds
      // unchanged.
      if (Intrinsics.areEqual(this.configAds.mFirstTimeShowAdsType, AdsType.OPEN_AD.getValue())) {
         CountDownTimer timer = this.configAds.mCountDownTimerLoadAds;
         if (timer != null) {
            timer.cancel();
         }

         AppOpenManager appOpenManager = this.configAds.mOpenAdsManager;
         if ((appOpenManager != null && appOpenManager.canShowAd(false, false) ? 1 : 0) == 0 && !isLoading) {
            Objects.requireNonNull(this.configAds);
         }

         this.configAds.isFullscreenAdClosed = true;
      }

      Intrinsics.checkNotNullParameter("ConfigAds_ getData open ads: onAdsLoadFail", "message");
   }

   @Override
   public void onAdsLoaded() {
      if (Intrinsics.areEqual(this.configAds.mFirstTimeShowAdsType, AdsType.OPEN_AD.getValue())) {
         CountDownTimer timer = this.configAds.mCountDownTimerLoadAds;
         if (timer != null) {
            timer.cancel();
         }
      }

      // Unlike setLoading, this sets isFullscreenAdClosed for every ad type. Only the timer cancel is limited to
      // open ads.
      this.configAds.isFullscreenAdClosed = true;
      Intrinsics.checkNotNullParameter("ConfigAds_ getData open ads: onAdsLoaded", "message");
   }
}
