package app.support

import com.valsanor.timewarp.ui.activity.SplashActivity

/**
 * Called once the splash ad shown at once is over: the permission chain starts.
 */
class ShowAdsCallback(val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.requestPermission(activity.permissionsToRequest.first())
    }
}
