/*
 * Room type converters that store the list and backup-unit fields of the ad config entities as
 * JSON text through one shared Gson and parse them back when rows are read. Each to-method mirrors
 * a from-method, so a column's text must have been written for the same type.
 */
package com.meltato.sdk.common.sdk_ads.model.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;

import java.util.List;

/**
 * The nested parts of the configs are stored as the same JSON the remote config sends.
 */
public class CommonAdsConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromAdsDetails(List<AdsDetail> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<AdsDetail> toAdsDetails(String json) {
        // The anonymous TypeToken subclass keeps the generic type List<AdsDetail>, which a class
        // literal would lose, so Gson builds AdsDetail objects rather than maps.
        return GSON.fromJson(json, new TypeToken<List<AdsDetail>>() {}.getType());
    }

    @TypeConverter
    public static String fromFullAdsDetails(List<FullAdsDetails> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<FullAdsDetails> toFullAdsDetails(String json) {
        return GSON.fromJson(json, new TypeToken<List<FullAdsDetails>>() {}.getType());
    }

    @TypeConverter
    public static String fromOpenAdsItems(List<OpenAdsItemDetails> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<OpenAdsItemDetails> toOpenAdsItems(String json) {
        return GSON.fromJson(json, new TypeToken<List<OpenAdsItemDetails>>() {}.getType());
    }

    @TypeConverter
    public static String fromBackUpAds(BackUpAdsDto dto) {
        return GSON.toJson(dto);
    }

    @TypeConverter
    public static BackUpAdsDto toBackUpAds(String json) {
        // A class literal is enough here because BackUpAdsDto is not generic.
        return GSON.fromJson(json, BackUpAdsDto.class);
    }
}
