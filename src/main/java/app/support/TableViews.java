/*
 * Static helpers that return the row key set and row map views of a Guava RowSortedTable by
 * delegating straight to the table.
 */
package app.support;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

/**
 * Utilities for views of {@link RowSortedTable}s.
 */
public abstract class TableViews {
    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet();
    }

    public static Map rowMap(RowSortedTable table) {
        return table.rowMap();
    }
}
