package app.support

import com.valsanor.timewarp.ui.activity.SplashActivity

/**
 * Called once the splash ad the countdown found is over: the permission chain starts.
 */
class TimerShowAdsCallback(val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.requestPermission(activity.permissionsToRequest.first())
    }
}
