/*
 * One Room database, common_ads_db, with the six ad config tables; CommonAdsConverters turn their
 * nested fields into text. getInstance builds it once per process and returns that same instance
 * afterwards.
 */
package com.meltato.sdk.common.sdk_ads.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail;

/**
 * The local copy of the remote ad configs, read when the remote ones are missing.
 */
@Database(
        entities = {BannerAdsDto.class, FullAdsDto.class, OpenAdsDetails.class, OtherAdsDto.class,
                RewardedAdsDetails.class, UserBillingDetail.class},
        version = 1,
        exportSchema = false)
@TypeConverters(CommonAdsConverters.class)
public abstract class CommonAdsDatabase extends RoomDatabase {

    // volatile so a thread reading it outside the lock sees a fully built database.
    private static volatile CommonAdsDatabase instance;

    public abstract CommonAdsDao commonAdsDao();

    public static CommonAdsDatabase getInstance(Context context) {
        CommonAdsDatabase db = instance;
        // Double-checked: the outer test skips the lock once built, the inner one stops two racing
        // threads from each building a database.
        if (db == null) {
            synchronized (CommonAdsDatabase.class) {
                db = instance;
                if (db == null) {
                    // The application context keeps the singleton from holding an activity; a new
                    // schema version drops and recreates the tables instead of migrating.
                    db = Room.databaseBuilder(context.getApplicationContext(), CommonAdsDatabase.class, "common_ads_db")
                            .fallbackToDestructiveMigration()
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
