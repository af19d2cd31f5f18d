/*
 * Random permutation of 0..n-1 that keeps its inverse alongside it, and can grow by inserting new
 * values at random positions.
 */
package app.support;

import java.util.Arrays;
import java.util.Random;

public class Permutation {

    public final int[] permutation;
    public final Random random;
    public final int[] inverse;

    public Permutation(int length, Random random) {
        this(shuffledIdentity(length, random), random);
    }

    /**
     * The array must contain each value from 0 to length-1 exactly once, or the inverse is wrong
     * or the write goes out of bounds. For example, [2,0,1] gives inverse [1,2,0].
     */
    public Permutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];

        for(int i = 0; i < permutation.length; ++i) {
            this.inverse[permutation[i]] = i;
        }

    }

    // Returns a copy with count new values (starting at index) inserted at random positions.
    public Permutation insertElements(int index, int count) {
        // positions holds gap indexes in 0..length. insertedValues becomes a shuffle of
        // index..index+count-1, built with the same inside-out shuffle as shuffledIdentity.
        int[] positions = new int[count];
        int[] insertedValues = new int[count];

        for(int i = 0; i < count; ++i) {
            positions[i] = this.random.nextInt(this.permutation.length + 1);
            int swapIndex = this.random.nextInt(i + 1);
            insertedValues[i] = insertedValues[swapIndex];
            insertedValues[swapIndex] = i + index;
        }

        // Sorting lets a single merge pass place the inserted values. Equal positions insert back
        // to back, because sourceIndex does not advance on an insert.
        Arrays.sort(positions);
        int[] result = new int[this.permutation.length + count];
        int insertedCount = 0;

        int resultIndex;
        int sourceIndex;
        for(resultIndex = sourceIndex = 0; resultIndex < this.permutation.length + count; ++resultIndex) {
            if (insertedCount < count && sourceIndex == positions[insertedCount]) {
                result[resultIndex] = insertedValues[insertedCount++];
            } else {
                result[resultIndex] = this.permutation[sourceIndex++];
                // Existing values at or above index move up by count, leaving room for the new
                // values. For example, [1,0] with index 1, count 1 and gap 0 gives [1,2,0].
                if (result[resultIndex] >= index) {
                    result[resultIndex] += count;
                }
            }
        }

        // The copy gets its own Random seeded from this one, so the two can draw independently.
        return new Permutation(result, new Random(this.random.nextLong()));
    }

    /**
     * Inside-out Fisher–Yates shuffle: each new value i swaps into a random slot j in 0..i. A size
     * of 0 yields an empty array.
     */
    private static int[] shuffledIdentity(int size, Random random) {
        int[] permutation = new int[size];

        for(int i = 0; i < size; ++i) {
            int j = random.nextInt(i + 1);
            permutation[i] = permutation[j];
            permutation[j] = i;
        }
        return permutation;
    }

}
