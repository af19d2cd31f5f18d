package app.support

import androidx.activity.result.ActivityResultCallback
import com.valsanor.timewarp.ui.activity.SplashActivity

/**
 * The splash screen's answer to one storage permission request: granted or not, the chain moves
 * on (the app's media live in its own cache folder), and MainActivity opens at its end.
 */
class SplashPermissionResultCallback(val activity: SplashActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        activity.requestNextPermission()
    }
}
