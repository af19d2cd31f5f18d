/*
 * Restores ad settings from cached preferences and decides whether the cached ad data may be used.
 * load() first parses the cached CacheDto and stops if there is none. It then copies repository
 * data, the minimum full-ad time, extra config and a valid backup into the shared ConfigAds, and
 * starts initAds on the main thread. It records the cache start time on first run, and sets
 * readyFlag to true only when the stored ads exist and the cache is younger than the cached limit.
 */
package app.support

import android.app.Activity
import android.content.Context
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.CacheDto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CacheConfigLoader(
    private val configAds: ConfigAds,
    private val activity: Activity,
    private val readyFlag: Ref.BooleanRef,
) {

    suspend fun load() {
        val context = activity
        try {
            val jsonDto = PrefsManager.prefsWrapper.getInstance().getString("CACHE_ADS_DTO", "")
            // If parsing throws or gives null, the method returns before any ConfigAds field or
            // readyFlag is touched.
            val cacheDto = try { Gson().fromJson(jsonDto, CacheDto::class.java) } catch (e: Exception) { null } ?: return
            val nowSec = System.currentTimeMillis().div(1000)
            val full = configAds.repository?.getFullDto()
            val openAllCount = configAds.repository?.getAllOpen()
            val bannerAllCount = configAds.repository?.getAllBanner()
            val cacheTime = PrefsManager.prefsWrapper.getInstance().getPreferences()?.getLong(
                "CACHE_ADS_TIME", -1L) ?: -1L
            val other = configAds.repository?.getOtherDto()
            val bkJson = PrefsManager.prefsWrapper.getInstance().getString("BACKUP_FULL_ADS_DTO", "")
            configAds.mOtherAdsDto = other
            configAds.promoDto = full
            // The launch is not awaited, so when initAds runs relative to the assignments below is
            // not fixed.
            configAds.mainScope.launch(context = Dispatchers.Main) {
                configAds.initAds(activity, true)
            }
            val pref = context.getSharedPreferences("KEY_APP", Context.MODE_PRIVATE)
            configAds.mShowFullAdsMinTime =
                pref?.getLong("BLOCK_TIME_FILL_ADS", 500L) ?: 500L
            try {
                val pref = PrefsManager.prefsWrapper.getInstance().getString("KEY_OTHER_CONFIG_DATA", "")
                Gson().fromJson(pref, HashMap::class.java)?.let {
                    configAds.mOtherConfigData = it as HashMap<String, Any>
                }
            } catch (e: Throwable) {
                Numbers.handleError(e)
            }
            val backUp = try { Gson().fromJson(bkJson, BackUpAdsDto::class.java) } catch (e: Exception) { null }
            // A backup is kept only when both idAds and adsName are non-empty; otherwise
            // mSecondFullDto keeps its previous value.
            if (backUp != null && !backUp.idAds.isNullOrEmpty()
                && !backUp.adsName.isNullOrEmpty()
            ) {
                configAds.mSecondFullDto = backUp
            }
            // First run: remember when the cache was started
            if (cacheTime < 0L) {
                val epoch = System.currentTimeMillis() / 1000
                val editor = PrefsManager.prefsWrapper.getInstance().getPreferences()?.edit()
                editor?.putLong("CACHE_ADS_TIME", epoch)
                editor?.apply()
                // The local cacheTime is still -1 here, so the age check below compares nowSec + 1
                // against the limit.
                readyFlag.element = false
            }
            // The cache is usable only when all stored ads exist and it has not expired
            val hasFull = full != null && openAllCount.isNullOrEmpty().not() && bannerAllCount.isNullOrEmpty().not()
            // Example: stored time 1000, now 1300 and a limit of 600 give an age of 300, which is
            // under 600, so the cache counts as valid.
            val cacheOk    = (nowSec - cacheTime) < cacheDto.cacheTime
            if (hasFull && cacheOk) {
                readyFlag.element = true
            }
        } catch (e: Exception) {
            TextHelper.newBuilderFrom("ConfigAds_ RemoteConfig load cache: ").append(Numbers.stackTraceString(e)).toString()
        }
    }

}
