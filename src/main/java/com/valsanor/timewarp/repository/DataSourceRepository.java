package com.valsanor.timewarp.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valsanor.timewarp.model.TrendingVideo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.TextStreamsKt;

/**
 * The trending videos that don't come from the database: the list bundled with the app
 * (assets/trending.json) and the list remote config hands over as JSON.
 */
public final class DataSourceRepository {
    public static final String LOCAL_TRENDING = "trending.json";

    public final Context context;
    public final Gson gson = new Gson();

    public DataSourceRepository(Context context) {
        this.context = context;
    }

    public List<TrendingVideo> fetchLocalTrending() throws IOException {
        try (InputStream input = context.getAssets().open(LOCAL_TRENDING)) {
            return parseTrendingVideo(TextStreamsKt.readText(new InputStreamReader(input, StandardCharsets.UTF_8)));
        }
    }

    /**
     * An array of {link, thumbnail, description, author, platform, hashTag}; none, or text that is
     * no such array, gives none.
     */
    public ArrayList<TrendingVideo> parseTrendingVideo(String json) {
        ArrayList<TrendingVideo> listTrending;
        try {
            listTrending = gson.fromJson(json, new DataSourceRepository$parseTrendingVideo$listTrending$1().getType());
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
        return listTrending == null ? new ArrayList<>() : listTrending;
    }
}
