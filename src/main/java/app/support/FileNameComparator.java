/*
 * Compares two File objects by name only. Any other argument type fails the cast with
 * ClassCastException.
 */
package app.support;


import java.io.File;
import java.util.Comparator;

// Orders files by name, descending
public final class FileNameComparator implements Comparator
{
    public static final FileNameComparator INSTANCE;

    static {
        INSTANCE = new FileNameComparator();
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final File file = (File)o;
        final File file2 = (File)o2;
        // The arguments are swapped to make the order descending. String comparison is
        // lexicographic, so "2.log" sorts before "10.log" because '2' > '1'.
        return file2.getName().compareTo(file.getName());
    }
}
