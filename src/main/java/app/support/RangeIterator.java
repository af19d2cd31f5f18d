package app.support;

import java.util.NoSuchElementException;

public abstract class RangeIterator implements ChunkIterator {
  public final long first;
  public final long last;
  public long current;

  /**
   * @param first The first index in the range.
   * @param last The last index in the range.
   */
  public RangeIterator(long first, long last) {
    this.first = first;
    this.last = last;
    // Starts one before first, so the first next() lands on first, and checkCurrent throws until
    // then.
    current = first - 1;
  }

  /**
   * @throws NoSuchElementException If the current index is outside the range.
   */
  public final void checkCurrent() {
    if (current < first || current > last) {
      throw new NoSuchElementException();
    }
  }

  @Override
  public boolean next() {
    // Returns false once current has passed last.
    current++;
    return !(current > last);
  }
}
