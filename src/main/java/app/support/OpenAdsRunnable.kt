/*
 * Decides whether to show an app-open ad on the app's current activity. It first drops runs that
 * come too close together, using the app's last-active timestamp. It then skips when the main
 * screen's current page is ad media. Otherwise it loads and shows the ad on the ads coroutine
 * scope.
 */
package app.support

import android.app.Activity
import android.util.Log
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.valsanor.timewarp.App
import com.valsanor.timewarp.ui.activity.MainActivity
import kotlinx.coroutines.launch

class OpenAdsRunnable(val app: App) : Runnable {
    override fun run() {
        val activity: Activity = app.currentActivity?.get() ?: return
        
        // Ignore calls that come within 500 ms of the previous one
        val now = System.currentTimeMillis()
        val lastActive = app.lastActiveTime
        // A zero timestamp means no earlier run was recorded, so it only stores the time and
        // carries on.
        if (lastActive == 0L) {
            app.lastActiveTime = System.currentTimeMillis()
        } else {
            // With a run at 1000 ms and another at 1300 ms, the second returns here and leaves the
            // stored time at 1000.
            if (now - lastActive < 500) return
            app.lastActiveTime = System.currentTimeMillis()
        }
        
        // Logic for HostFragment page
        if (activity is MainActivity) {
            if (activity.findAppFragment() is HostFragment) {
                val fragment = activity.findAppFragment() as HostFragment
                val adapter = fragment.adapter
                val currentFrag = adapter.getItem(fragment.currentPage)
                if (currentFrag?.isAdMedia() == true) return
            }
        }
        
        if (!app.wasStopped && NetworkUtils.isNetworkAvailable(activity)) {
            if (!ConfigAds.getInstance().isAdsDisabled && app.isForeground) {
                if (now - ConfigAds.getInstance().lastOpenAdTime >= 500) {
                    // Set before the launch so that later runs fail the wasStopped check until it
                    // is cleared elsewhere.
                    app.wasStopped = true
                    ConfigAds.getInstance().mainScope.launch { ConfigAds.getInstance().loadAndShowOpenAds(activity, 0L, "in_app", AppOpenAdCallback(app)) }
                }
            }
        }
    }
}
