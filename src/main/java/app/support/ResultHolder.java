package app.support;

/**
 * Holds a result value; the {@link Throwable} constructor keeps nothing.
 *
 * @param <T> type of result.
 */
public final class ResultHolder<T> {

  public T value;

  public ResultHolder(T result) {
    this.value = result;
  }

  /**
   * value stays null and the throwable is dropped.
   */
  public ResultHolder(Throwable throwable) {
  }
}
