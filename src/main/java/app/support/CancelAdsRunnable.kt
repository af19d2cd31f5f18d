package app.support

import com.valsanor.timewarp.ui.activity.SplashActivity

/**
 * Run on the UI thread when the splash ads are given up: the permission chain starts, and
 * MainActivity opens at its end.
 */
class CancelAdsRunnable(val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.requestPermission(activity.permissionsToRequest.first())
    }
}
