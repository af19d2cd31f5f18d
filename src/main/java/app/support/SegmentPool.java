package app.support;

/**
 * Static pool of reusable segments, guarded by the class lock.
 */
public abstract class SegmentPool {
  /** The maximum number of bytes to pool. */
  static final long MAX_SIZE = 64 * 1024; // 64 KiB.

  /** Singly-linked list of segments. */
  public static Segment head;

  /** Total bytes in this pool. */
  public static long byteCount;

  public static Segment take() {
    synchronized (SegmentPool.class) {
      if (head != null) {
        Segment result = head;
        head = result.next;
        result.next = null;
        // Every segment counts as 8192 bytes, so the pool holds at most 8 segments (64 KiB / 8
        // KiB).
        byteCount -= 8192L;
        return result;
      }
    }
    return new Segment(); // Pool is empty.
  }

  public static void recycle(Segment segment) {
    // Only unlinked segments may be pooled.
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    // Shared segments are never pooled, because other holders may still read their data.
    if (segment.shared) return; // This segment cannot be recycled.
    synchronized (SegmentPool.class) {
      if (byteCount + 8192L > MAX_SIZE) return; // Pool is full.
      byteCount += 8192L;
      segment.next = head;
      // pos and limit are reset so a reused segment starts out empty.
      segment.pos = segment.limit = 0;
      head = segment;
    }
  }
}
