/*
 * Room database time_warp_database with the TimeWarpMedia and TrendingVideo tables, storing string
 * lists through ListConverter. create builds a fresh instance on every call, so callers share one
 * only by keeping it.
 */
package com.valsanor.timewarp.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.support.TimeWarpDao;
import app.support.TrendingDatabase;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.TrendingVideo;

/**
 * The app's database: saved scan results (TimeWarpMedia) and the trending videos fetched from
 * remote config (TrendingVideo).
 */
@Database(entities = {TimeWarpMedia.class, TrendingVideo.class}, version = 1, exportSchema = false)
@TypeConverters(ListConverter.class)
public abstract class TimeWarpDatabase extends RoomDatabase {
    public static final String NAME = "time_warp_database";

    public abstract TimeWarpDao getDao();

    public TrendingDatabase getTrendingDao() {
        // A new TrendingDatabase over this database is made on each call.
        return new TrendingDatabase(this);
    }

    public static TimeWarpDatabase create(Context context) {
        return Room.databaseBuilder(context, TimeWarpDatabase.class, NAME).build();
    }
}
