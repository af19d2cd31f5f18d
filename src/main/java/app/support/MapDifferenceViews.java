/*
 * Static forwarders that each return one view of a Guava SortedMapDifference as a raw Map, adding
 * no copying or logic of their own.
 */
package app.support;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public abstract class MapDifferenceViews {
    public static Map entriesDiffering(SortedMapDifference sortedMapDifference) {
        // Each differing key maps to a ValueDifference holding its left and right values.
        return sortedMapDifference.entriesDiffering();
    }

    public static Map entriesInCommon(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnRight();
    }
}
