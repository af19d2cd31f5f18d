package app.support

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.valsanor.timewarp.App

/**
 * AdMob's initialization callback: the ads load on demand, so nothing waits for it.
 */
class MobileAdsInitListener(val app: App) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
