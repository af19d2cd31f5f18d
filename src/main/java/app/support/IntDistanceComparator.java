/*
 * With target 5, sorting puts 4 and 6 before 3 and 7. Ties go to the smaller value, so 4 precedes
 * 6.
 */
package app.support;

import java.util.Comparator;

/** Orders integers by their distance to a target, then by value. */
public final class IntDistanceComparator implements Comparator {
    public final int target;

    public IntDistanceComparator(int target) {
        this.target = target;
    }

    @Override
    public final int compare(Object o, Object o1) {

        int target = this.target;
        Integer a = (Integer) o;
        Integer b = (Integer) o1;
        int diff = Math.abs(a - target) - Math.abs(b - target);
        // signum reduces either difference to -1, 0 or 1. For 3 and 7 with target 5 both distances
        // are 2, so signum(3 - 7) gives -1.
        return (int) (diff == 0 ? Math.signum(a - b) : Math.signum(diff));
    }
}
