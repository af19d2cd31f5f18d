/*
 * Wraps the ads DAO so each read, write and delete runs on the IO dispatcher, and shares one
 * instance built from the ads database. List reads turn a null DAO result into an empty list.
 * Open-ad reads go through an OpenAdsDetails record and its itemAds. Most insert methods clear
 * their table first, so new data replaces the stored set; insertAllOther, insertBanner and
 * insertRewarded add without clearing. Callers get the repository from getInstance, which builds
 * it once and then reuses it.
 */
package com.meltato.sdk.common.sdk_ads.model.db

import android.content.Context
import app.support.AppLifecycleTracker
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonAdsDataRepository(
    private val commonFileDao: CommonAdsDao,
) {
    /**
     * Each delete switches to IO itself, so the insert methods below can call it from inside their
     * own IO block.
     */
    suspend fun deleteAllBanner() {
        withContext(Dispatchers.IO) {
            commonFileDao.deleteAllBanner()
        }
    }

    suspend fun deleteAllFull() {
        withContext(Dispatchers.IO) {
            commonFileDao.deleteAllFull()
        }
    }

    suspend fun deleteAllOpen() {
        withContext(Dispatchers.IO) {
            commonFileDao.deleteAllOpen()
        }
    }

    suspend fun deleteAllOther() {
        withContext(Dispatchers.IO) {
            commonFileDao.deleteAllOther()
        }
    }

    suspend fun deleteAllRewarded() {
        withContext(Dispatchers.IO) {
            commonFileDao.deleteAllRewarded()
        }
    }

    suspend fun deleteAllUserBilling() {
        withContext(Dispatchers.IO) {
            commonFileDao.deleteAllUserBilling()
        }
    }

    suspend fun getAllBanner(): List<BannerAdsDto> {
        // A null DAO result becomes an empty list, so callers of this and the other list reads
        // never get null.
        return withContext(Dispatchers.IO) { commonFileDao.getAllBanner() ?: listOf() }
    }

    suspend fun getAllFull(): List<FullAdsDto> {
        return withContext(Dispatchers.IO) { commonFileDao.getAllFull() ?: listOf() }
    }

    /**
     * Unlike the other list reads this stays nullable: it is null when the DAO has no open record
     * or that record's itemAds is null.
     */
    suspend fun getAllOpen(): List<OpenAdsItemDetails>? {
        return withContext(Dispatchers.IO) { commonFileDao.getAllOpen()?.itemAds }
    }

    suspend fun getAllOther(): List<OtherAdsDto> {
        return withContext(Dispatchers.IO) { commonFileDao.getAllOther() ?: listOf() }
    }

    suspend fun getAllRewarded(): List<RewardedAdsDetails> {
        return withContext(Dispatchers.IO) { commonFileDao.getAllRewarded() ?: listOf() }
    }

    suspend fun getAllUserBilling(): List<UserBillingDetail> {
        return withContext(Dispatchers.IO) { commonFileDao.getAllUserBilling() ?: listOf() }
    }

    suspend fun getBannerDto(screenName: String): BannerAdsDto? {
        return withContext(Dispatchers.IO) { commonFileDao.getBannerDto(screenName) }
    }

    suspend fun getFullDto(): FullAdsDto? {
        return withContext(Dispatchers.IO) { commonFileDao.getFullDto() }
    }

    suspend fun getOpenAdsDto(): OpenAdsDetails? {
        return withContext(Dispatchers.IO) { commonFileDao.getOpenDto() }
    }

    suspend fun getOpenAdsItemDto(screenName: String): OpenAdsItemDetails? {
        return withContext(Dispatchers.IO) {
            // Returns the first item whose screenName matches, e.g. items for "home" and
            // "settings" with screenName "settings" give the second one. It returns null when
            // there is no record, no item list or no match.
            commonFileDao.getOpenDto()?.itemAds?.find { item -> item.screenName == screenName }
        }
    }

    suspend fun getOtherDto(): OtherAdsDto? {
        return withContext(Dispatchers.IO) { commonFileDao.getOtherDto() }
    }

    suspend fun getRewardedDto(screenName: String): RewardedAdsDetails? {
        return withContext(Dispatchers.IO) { commonFileDao.getRewardedDto(screenName) }
    }

    suspend fun insertAllBanner(list: List<BannerAdsDto>) {
        withContext(Dispatchers.IO) {
            // Clearing first makes the new list replace the stored banners instead of adding to
            // them.
            deleteAllBanner()
            commonFileDao.insertAllBanner(list)
        }
    }

    suspend fun insertAllOpen(list: List<OpenAdsDetails>) {
        withContext(Dispatchers.IO) {
            deleteAllOpen()
            commonFileDao.insertAllOpen(list)
        }
    }

    suspend fun insertAllOther(list: List<OtherAdsDto>) {
        withContext(Dispatchers.IO) {
            // There is no clear here, so these rows are added next to any stored ones.
            commonFileDao.insertAllOther(list)
        }
    }

    suspend fun insertAllRewarded(list: List<RewardedAdsDetails>) {
        withContext(Dispatchers.IO) {
            deleteAllRewarded()
            commonFileDao.insertAllRewarded(list)
        }
    }

    suspend fun insertAllUserBilling(list: List<UserBillingDetail>) {
        withContext(Dispatchers.IO) {
            // runCatching catches any exception from the delete or the insert, so the caller gets
            // no signal that either step failed.
            runCatching {
                deleteAllUserBilling()
                commonFileDao.insertAllUserBilling(list)
            }
        }
    }

    suspend fun insertBanner(dto: BannerAdsDto) {
        withContext(Dispatchers.IO) {
            // There is no clear, so the dto is added next to the stored banners.
            commonFileDao.insertBanner(dto)
        }
    }

    suspend fun insertFull(dto: FullAdsDto) {
        withContext(Dispatchers.IO) {
            // The full-ad table is cleared first, so the new dto replaces what getFullDto read
            // before.
            deleteAllFull()
            commonFileDao.insertFull(dto)
        }
    }

    suspend fun insertOpen(details: OpenAdsDetails) {
        withContext(Dispatchers.IO) {
            deleteAllOpen()
            commonFileDao.insertOpen(details)
        }
    }

    suspend fun insertOther(dto: OtherAdsDto) {
        withContext(Dispatchers.IO) {
            deleteAllOther()
            commonFileDao.insertOther(dto)
        }
    }

    suspend fun insertRewarded(details: RewardedAdsDetails) {
        withContext(Dispatchers.IO) {
            // There is no clear, so this record is added next to the stored rewarded rows.
            commonFileDao.insertRewarded(details)
        }
    }

    companion object {
        /**
         * Volatile makes the stored instance visible to other threads, so the unlocked first check
         * sees it.
         */
        @Volatile
        private var instance: CommonAdsDataRepository? = null

        fun getInstance(context: Context): CommonAdsDataRepository {
            // Double-checked locking: a second check inside the lock stops two threads that both
            // saw null from building two repositories.
            return instance ?: synchronized(this) {
                instance ?: CommonAdsDataRepository(
                    CommonAdsDatabase.getInstance(context).commonAdsDao()
                ).also {
                    instance = it
                }
            }
        }

        // Uses the tracked application's context; stays null while no application is known.
        fun getInstance(): CommonAdsDataRepository? {
            return instance ?: synchronized(this) {
                instance ?: AppLifecycleTracker.Companion.getInstance().getApplication()
                    ?.applicationContext?.let { CommonAdsDatabase.getInstance(it) }?.commonAdsDao()
                    ?.let { CommonAdsDataRepository(it) }.also {
                        // When the chain yields null, null is stored, so instance stays empty and
                        // a later call tries again.
                        instance = it
                    }
            }
        }
    }

}
