package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

public final class ConfigAdsHolder {
   public ConfigAdsHolder(DefaultConstructorMarker marker) {
   }

   /**
    * Synchronized, so concurrent first calls create and store only one ConfigAds in ConfigAds.a.
    */
   public final synchronized ConfigAds getInstance() {
      ConfigAds current = ConfigAds.a;
      if (current == null) {
         ConfigAds created = new ConfigAds();
         ConfigAds.a = created;
         if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
         }

         return created;
      }

      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("instance");
         throw null;
      }

      return current;
   }
}
