package app.support;

import androidx.annotation.NonNull;

/**
 * Callback whose one method receives the finished, non-null CompletableTask.
 */
public interface CompletionListener<ResultT> {
    void onComplete(@NonNull CompletableTask<ResultT> result);
}
