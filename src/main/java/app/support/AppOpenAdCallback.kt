package app.support

import com.valsanor.timewarp.App

/**
 * Callbacks of the in-app open ad that OpenAdsRunnable shows. OpenAdsRunnable sets
 * app.wasStopped before asking; once the ad has closed or could not show, it is cleared so the
 * next return to the app may show one again.
 */
class AppOpenAdCallback(private val app: App) : ViewLifecycleCallbacks {
    override fun onStart() {}

    override fun onStop() {
        app.wasStopped = false
    }

    override fun onDestroy() {
        app.wasStopped = false
    }
}
