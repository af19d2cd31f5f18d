/*
 * Room access to the stored ad configs: deleting and reading a whole table, looking up one row,
 * and inserting. Every insert uses REPLACE, so a row whose primary key already exists is
 * overwritten instead of failing the insert.
 */
package com.meltato.sdk.common.sdk_ads.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail;

import java.util.List;

/**
 * The stored ad configs. Banner and rewarded rows are keyed by screen; the full, open and other
 * configs are kept as one row each.
 */
@Dao
public interface CommonAdsDao {

    @Query("DELETE FROM banner_ads")
    void deleteAllBanner();

    @Query("DELETE FROM full_ads")
    void deleteAllFull();

    @Query("DELETE FROM open_ads")
    void deleteAllOpen();

    @Query("DELETE FROM other_ads")
    void deleteAllOther();

    @Query("DELETE FROM rewarded_ads")
    void deleteAllRewarded();

    @Query("DELETE FROM user_billing")
    void deleteAllUserBilling();

    @Query("SELECT * FROM banner_ads")
    List<BannerAdsDto> getAllBanner();

    @Query("SELECT * FROM full_ads")
    List<FullAdsDto> getAllFull();

    /**
     * Returns one row, not a list: the open config with the highest id, that is the one inserted
     * last, or null when the table is empty; the query is the same as getOpenDto.
     */
    @Query("SELECT * FROM open_ads ORDER BY id DESC LIMIT 1")
    OpenAdsDetails getAllOpen();

    @Query("SELECT * FROM other_ads")
    List<OtherAdsDto> getAllOther();

    @Query("SELECT * FROM rewarded_ads")
    List<RewardedAdsDetails> getAllRewarded();

    @Query("SELECT * FROM user_billing")
    List<UserBillingDetail> getAllUserBilling();

    /**
     * screenName is the primary key of banner_ads, so at most one row matches; null when the
     * screen has none.
     */
    @Query("SELECT * FROM banner_ads WHERE screenName = :screenName LIMIT 1")
    BannerAdsDto getBannerDto(String screenName);

    /**
     * full_ads ids are generated, so the largest id is the row inserted last; older rows stay
     * until deleteAllFull runs.
     */
    @Query("SELECT * FROM full_ads ORDER BY id DESC LIMIT 1")
    FullAdsDto getFullDto();

    @Query("SELECT * FROM open_ads ORDER BY id DESC LIMIT 1")
    OpenAdsDetails getOpenDto();

    @Query("SELECT * FROM other_ads ORDER BY id DESC LIMIT 1")
    OtherAdsDto getOtherDto();

    @Query("SELECT * FROM rewarded_ads WHERE screenName = :screenName LIMIT 1")
    RewardedAdsDetails getRewardedDto(String screenName);

    /**
     * With REPLACE on screenName, a list naming one screen twice keeps the later entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllBanner(List<BannerAdsDto> list);

    /**
     * Open, other, full and billing rows have id 0 before insert, so Room gives each a new id and
     * REPLACE does not hit an existing row; new rows are added beside the old ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllOpen(List<OpenAdsDetails> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllOther(List<OtherAdsDto> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRewarded(List<RewardedAdsDetails> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllUserBilling(List<UserBillingDetail> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBanner(BannerAdsDto dto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFull(FullAdsDto dto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOpen(OpenAdsDetails details);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOther(OtherAdsDto dto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRewarded(RewardedAdsDetails details);
}
