package app.support;

/**
 * Callback invoked when a result is available.
 *
 * @param <ResultT> Result type.
 */
public interface ResultCallback2<ResultT> {

  /** Called when the result becomes available. */
  void onSuccess(ResultT result);


}
