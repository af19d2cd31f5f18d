/*
 * Extends the ads event tracker so that, after the superclass has done its tracking, a failed ad
 * starts a backup native ad load into the same container and a loaded ad runs a completion
 * callback. The constructor passes placement, action name and screen to the superclass and keeps
 * the rest for the backup request. In both overrides the superclass call comes first.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdLoadListener2 extends AdsEventTracker {
   public final String adPlacement;
   public final ConfigAds configAds;
   public final Activity activity;
   public final ViewGroup container;
   public final AdsLayoutType layoutType;
   public final String adId;
   /**
    * Optional. trackLoaded checks it for null before invoking it, and it is also handed to the
    * backup load as its own argument.
    */
   public final Function0<Unit> onLoadFinished;
   /**
    * Never invoked directly here. It reaches the backup load only wrapped in an ActionInvoker.
    */
   public final Function0<Unit> onAdFailed;

   public AdLoadListener2(String adPlacement, ConfigAds configAds, Activity activity, ViewGroup container, AdsLayoutType layoutType, String adId, Function0<Unit> onLoadFinished, Function0<Unit> onAdFailed, ActionAdsName actionName, String screen) {
      super(adPlacement, actionName, screen);
      this.adPlacement = adPlacement;
      this.configAds = configAds;
      this.activity = activity;
      this.container = container;
      this.layoutType = layoutType;
      this.adId = adId;
      this.onLoadFinished = onLoadFinished;
      this.onAdFailed = onAdFailed;
   }

   @Override
   public void trackCloseWithError(String param, String typeAds, ViewGroup group, LoadAdError error) {
      Intrinsics.checkNotNullParameter(param, "param");
      Intrinsics.checkNotNullParameter(typeAds, "typeAds");
      // The view group and the load error go only to the superclass tracking. The backup request
      // below does not use them.
      super.trackCloseWithError(param, typeAds, group, error);
      // Requests a backup native ad with the same activity, container, layout type, ad id and
      // placement that this listener was built with.
      this.configAds.loadBackupNativeAds(this.activity, this.container, this.layoutType, this.adId, this.adPlacement, new ActionInvoker(this.onAdFailed), this.onLoadFinished);
   }

   @Override
   public void trackLoaded(String param, String typeAds, ViewGroup group) {
      Intrinsics.checkNotNullParameter(param, "param");
      Intrinsics.checkNotNullParameter(typeAds, "typeAds");
      super.trackLoaded(param, typeAds, group);
      Function0<Unit> callback = this.onLoadFinished;
      if (callback != null) {
         callback.invoke();
      }

   }
}
