// Alias of the Kotlin runtime interface kotlin.coroutines.Continuation (obfuscated name sh4).
// of() views a runtime continuation under this name.
package app.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface sh4<T> extends Continuation<T> {

    static <T> sh4<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof sh4) {
            return (sh4<T>) continuation;
        }
        return new View<>(continuation);
    }

    final class View<T> implements sh4<T> {
        private final Continuation<T> delegate;

        View(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
