package com.valsanor.timewarp.db;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores a list of strings (a trending video's hash tags) as one text column, joined by
 * "<ListSTR>".
 */
public final class ListConverter {
    public static final String SEPARATOR = "<ListSTR>";

    @TypeConverter
    public String fromList(List<String> list) {
        return list == null ? null : String.join(SEPARATOR, list);
    }

    @TypeConverter
    public List<String> fromString(String string) {
        if (string == null) return null;
        return string.isEmpty() ? new ArrayList<>() : Arrays.asList(string.split(SEPARATOR, -1));
    }
}
