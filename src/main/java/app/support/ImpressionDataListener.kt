package app.support

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.valsanor.timewarp.App

/**
 * IronSource's impression callback; the ad listeners track each ad's revenue themselves.
 */
class ImpressionDataListener(val app: App) : com.ironsource.mediationsdk.impressionData.ImpressionDataListener {
    override fun onImpressionSuccess(impressionData: ImpressionData?) {}
}
