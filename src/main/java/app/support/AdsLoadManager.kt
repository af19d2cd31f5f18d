package app.support

/**
 * The prefetch of ads the app opens with: one shared instance, created by ConfigAds.initAds when
 * prefetching is asked, reporting loads to its listener.
 */
class AdsLoadManager(val adsLoadListener: AdsLoadListener) {
    companion object {
        @JvmStatic
        var instance: AdsLoadManager? = null
    }
}
