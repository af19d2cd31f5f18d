/*
 * Copies a collection's elements into an array, following what the iterator actually yields rather
 * than the reported size. If the iterator yields more elements than expected, the array grows by
 * about half each time it fills; if it yields fewer, the result is trimmed or null-terminated.
 * toArray always returns a new array, or the shared EMPTY_ARRAY when nothing is yielded.
 * toTypedArray fills the caller's array when it is large enough, and otherwise allocates one of
 * the same element type.
 */
package app.support

import java.util.Arrays

object CollectionArrays {

    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val it = collection.iterator()
            if (it.hasNext()) {
                var r = arrayOfNulls<Any>(size)
                var idx = 0
                while (true) {
                    r[idx++] = it.next()
                    // Once the array is full, it is returned only if the iterator is exhausted;
                    // otherwise the array grows.
                    if (idx >= r.size) {
                        if (!it.hasNext()) {
                            return r
                        }
                        // Growth is about 1.5x; for example, idx 4 gives (13 ushr 1) = 6.
                        var cap: Int = (idx * 3 + 1) ushr 1
                        // A capacity no larger than idx means idx * 3 + 1 overflowed, so the
                        // capacity is capped at Int.MAX_VALUE - 2.
                        if (cap <= idx) {
                            // check for overflow
                            if (idx >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            cap = Int.MAX_VALUE - 2
                        }
                        r = Arrays.copyOf(r, cap)
                    } else if (!it.hasNext()) {
                        // Trim array to correct size
                        r = Arrays.copyOf(r, idx)
                        return r
                    }
                }
            }
        }
        return EMPTY_ARRAY
    }

    fun toTypedArray(
        collection: Collection<*>,
        array: Array<Any?>
    ): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        // The caller's array is reused when it can hold size elements; otherwise reflection builds
        // an array of the same runtime component type.
        var r = if (size <= array.size)
            array
        else
            java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as Array<Any?>
        var idx = 0
        while (true) {
            r[idx++] = it.next()
            if (idx >= r.size) {
                if (!it.hasNext()) {
                    return r
                }
                var cap: Int = (idx * 3 + 1) ushr 1
                if (cap <= idx) {
                    // check for overflow
                    if (idx >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    cap = Int.MAX_VALUE - 2
                }
                r = Arrays.copyOf(r, cap)
            } else if (!it.hasNext()) {
                // A reused caller array is not trimmed; a null marks the end instead, for example
                // size 3 with length 5 gives array[3] = null.
                if (r === array) {
                    array[idx] = null
                    return array
                }
                // Trim array to correct size
                return Arrays.copyOf(r, idx)
            }
        }
    }
}
