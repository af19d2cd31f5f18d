/*
 * Kotlin lambda used as the configuration block for Firebase Remote Config settings. It receives
 * the settings builder and sets the minimum fetch interval and the fetch timeout.
 */
package app.support;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigSettingsInitializer extends Lambda implements Function1 {
   public static final RemoteConfigSettingsInitializer INSTANCE = new RemoteConfigSettingsInitializer();

   public RemoteConfigSettingsInitializer() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder)value;
      Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
      // Fetches within 3600 seconds of the last one are served from cached values.
      builder.setMinimumFetchIntervalInSeconds(3600L);
      // A fetch that runs longer than 8 seconds times out.
      builder.setFetchTimeoutInSeconds(8L);
      return Unit.INSTANCE;
   }
}
