/*
 * Orders TextLayoutConfig entries by maxLines in descending order; the arguments are swapped, so 5
 * sorts before 2.
 */
package app.support;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        TextLayoutConfig segmentLayout = (TextLayoutConfig) obj;
        return Integer.compare(((TextLayoutConfig) obj2).maxLines, segmentLayout.maxLines);
    }
}
