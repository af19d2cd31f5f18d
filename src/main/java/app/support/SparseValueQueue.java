/*
 * Timestamp-keyed lookup that returns the value in effect at a given time: the one with the
 * greatest key not above that time. put must receive keys in non-decreasing order. get moves a
 * cursor from its last position, so lookups near the previous one take few steps.
 */
package app.support;

import android.util.SparseArray;
import com.google.android.exoplayer2.util.Assertions;


public final class SparseValueQueue<V> {
    public final ValueConsumer<V> consumer;
    public int currentIndex;
    public final SparseArray<V> values;

    public SparseValueQueue(ValueConsumer<V> consumer) {
        this.values = new SparseArray<>();
        this.consumer = consumer;
        this.currentIndex = -1;
    }

    public void put(int timestamp, V value) {
        if (this.currentIndex == -1) {
            Assertions.checkState(this.values.size() == 0);
            this.currentIndex = 0;
        }
        if (this.values.size() > 0) {
            int lastPosition = this.values.size() - 1;
            int lastIndex = this.values.keyAt(lastPosition);
            Assertions.checkArgument(timestamp >= lastIndex);
            // When the same key arrives again, the consumer is handed the older value, which
            // append then replaces.
            if (lastIndex == timestamp) {
                this.consumer.accept(this.values.valueAt(lastPosition));
            }
        }
        this.values.append(timestamp, value);
    }

    public V get(int timestamp) {
        if (this.currentIndex == -1) {
            this.currentIndex = 0;
        }
        // A time before the first key yields the first value. Example: with keys 0, 10 and 20 and
        // the cursor at 2, get(15) steps back to index 1 and returns the value stored at 10.
        while (this.currentIndex > 0 && timestamp < this.values.keyAt(this.currentIndex)) {
            this.currentIndex--;
        }
        while (this.currentIndex < this.values.size() - 1 && timestamp >= this.values.keyAt(this.currentIndex + 1)) {
            this.currentIndex++;
        }
        return this.values.valueAt(this.currentIndex);
    }

    public V last() {
        // Needs at least one stored value.
        return this.values.valueAt(this.values.size() - 1);
    }
}
