/*
 * Single-method callback that receives a CompletableTask as its result.
 */
package app.support;

public interface AdsResultListener {
    void onResult(CompletableTask completableTask);
}
