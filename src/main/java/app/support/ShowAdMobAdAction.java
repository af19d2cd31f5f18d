/*
 * Deferred action that logs an AdMob ad event through the given event sink. It passes the ad unit
 * id, the AdMob platform name and the placement each time it is invoked.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ShowAdMobAdAction extends Lambda implements Function0 {
   public final StringEventSink adManager;
   public final String adUnitId;
   public final String adPlacement;

   @Override
   public Object invoke() {
      // The platform name comes from AdsName.AD_MOB, placed between the unit id and the placement.
      this.adManager.logDebug(this.adUnitId, AdsName.AD_MOB.getValue(), this.adPlacement);
      return Unit.INSTANCE;
   }

   public ShowAdMobAdAction(StringEventSink adManager, String adUnitId, String adPlacement) {
      super(0);
      this.adManager = adManager;
      this.adUnitId = adUnitId;
      this.adPlacement = adPlacement;
   }
}
