/*
 * Lazily creates the shared ConfigAds on first request and stores it in the static
 * ConfigAds.instance field, so every later call returns that same object.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigAdsHolder {
   /**
    * Takes only the marker argument of a Kotlin synthetic constructor and keeps no state.
    */
   public ConfigAdsHolder(DefaultConstructorMarker marker) {
   }

   /**
    * Synchronized, so concurrent first calls create and store only one ConfigAds in ConfigAds.instance.
    */
   public final synchronized ConfigAds getInstance() {
      // The static field is read inside the lock, so this call sees an instance stored by an
      // earlier caller.
      ConfigAds current = ConfigAds.instance;
      if (current == null) {
         ConfigAds created = new ConfigAds();
         ConfigAds.instance = created;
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
