package app.support

import android.content.Intent
import com.valsanor.timewarp.ui.activity.MainActivity
import com.valsanor.timewarp.ui.activity.SplashActivity

/**
 * The end of the splash flow: opens MainActivity and closes the splash screen.
 */
class NavigationStarter(val activity: SplashActivity) {
    fun start() {
        if (activity.isFinishing) return
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
