/*
 * A single shared AppLovin SDK initialization listener whose callback does nothing, so finishing
 * initialization triggers no further action from it.
 */
package app.support;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
   public static final SdkInitListener INSTANCE = new SdkInitListener();

   @Override
   public final void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
   }
}
