/*
 * Captures the generic type ArrayList<TrendingVideo> as a Gson TypeToken for list deserialization.
 */
package com.valsanor.timewarp.repository;

import com.google.gson.reflect.TypeToken;
import com.valsanor.timewarp.model.TrendingVideo;

import java.util.ArrayList;

public final class DataSourceRepository$parseTrendingVideo$listTrending$1 extends TypeToken<ArrayList<TrendingVideo>> {}
