/*
 * Builds the trending video list for a pager and keeps a first-visit flag in preferences.
 * queryRemoteConfig parses a remote config string into videos and saves them through the DAO.
 * queryTrendingVideo later merges bundled videos with those saved ones, shuffles them and posts
 * the result into trendingVideoLiveData. getTrendingVideoLiveData maps every posted list into a
 * rotated single-page result, reading currentTrendingVideo at that moment.
 */
package com.valsanor.timewarp.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.support.ApiResult
import androidx.lifecycle.viewModelScope
import app.support.SettingsDataSource
import app.support.TrendingDataSource
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.valsanor.timewarp.base.BaseViewModel
import com.valsanor.timewarp.model.TrendingVideo
import com.valsanor.timewarp.model.TimeWarpMedia
import com.valsanor.timewarp.repository.DataSourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendingViewModel constructor(
    private val dataSourceRepository: DataSourceRepository,
    val prefRepository: TrendingDataSource,
    private val databaseRepository: SettingsDataSource
) : BaseViewModel() {

    /**
     * Holds no value until queryTrendingVideo posts one, and every posted list passes through the
     * mapping in getTrendingVideoLiveData.
     */
    val trendingVideoLiveData: MutableLiveData<List<TrendingVideo>> by lazy {
        MutableLiveData<List<TrendingVideo>>()
    }

    /**
     * This is read only when a list is mapped, so set it before queryTrendingVideo posts if the
     * rotation should start at this video.
     */
    var currentTrendingVideo: TrendingVideo? = null
        set(value) {
            field = value
        }

    // Fetches the remote trending list and stores it in the local database.
    fun queryRemoteConfig(context: Context) {
        // With no remote config object the whole fetch is skipped and the database keeps its old
        // rows.
        ConfigAds.getInstance().remoteConfig?.apply {
            fetchAndActivate()?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Parsing and the database insert run on the IO dispatcher, and a failed fetch
                    // writes nothing.
                    viewModelScope.launch(Dispatchers.IO) {
                        val mRemoteConfigJson = this@apply.getString("timewarp_trending_video")
                        val trendingData = databaseRepository.trendingVideoDao
                        val remoteVideoList = dataSourceRepository.parseTrendingVideo(mRemoteConfigJson)
                        trendingData.insert(remoteVideoList)
                    }
                }
            }
        }
    }

    // Bundled videos, plus the stored remote ones when requested, posted in random order.
    fun queryTrendingVideo(
        isUsedInternet: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val mutableList = mutableListOf<TrendingVideo>()
            // Bundled videos are always included, even when the remote part is left out.
            val internalData = dataSourceRepository.fetchLocalTrending()
            mutableList.addAll(internalData)

            if (isUsedInternet) {
                val trendingData = databaseRepository.trendingVideoDao
                val remoteData = trendingData.getTrendingVideos()
                mutableList.addAll(remoteData)
            }
            // The list is shuffled on every call, so the rotation below starts from a fresh order
            // each time.
            mutableList.shuffle()
            // postValue is used because this runs off the main thread.
            trendingVideoLiveData.postValue(mutableList)
        }
    }

    /**
     * Each call returns a new LiveData, and the flag reads true until a value has been written
     * under this key.
     */
    fun isFirstTimeTrending(): LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        viewModelScope.launch(Dispatchers.IO) {
            val isFirstTime = prefRepository.getPreferences().getBoolean(
                "firstTimeTrending", true
            )
            postValue(isFirstTime)
        }
    }

    fun isFirstTimeTrending(isFirstTime: Boolean) {
        // The edit is saved with apply, which returns before the value reaches disk.
        viewModelScope.launch(Dispatchers.IO) {
            prefRepository.getPreferences().edit()
                .putBoolean("firstTimeTrending", isFirstTime)
                .apply()
        }
    }

    /** The swipe tip has been shown: later visits of the pager start without it. */
    fun setTrendingHasShown() = isFirstTimeTrending(false)

    /**
     * The pager's pages as one first load (no page token): the trending list, starting at the
     * video that was tapped and going round to the ones before it.
     */
    fun getTrendingVideoLiveData(): LiveData<ApiResult<Triple<List<TimeWarpMedia>, String?, Boolean>>> =
        trendingVideoLiveData.map { list ->
            val start = list.indexOfFirst { it.path == currentTrendingVideo?.path }.coerceAtLeast(0)
            // Example: list A, B, C, D with C current gives start 2 and pages C, D, A, B. When no
            // path matches, indexOfFirst gives -1, which is coerced to 0 and keeps the shuffled
            // order.
            ApiResult.Success(Triple(list.drop(start) + list.take(start), null, true))
        }
}
