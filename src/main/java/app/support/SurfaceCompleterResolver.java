/*
 * Hands the completer of a CallbackToFutureAdapter future to outside code through an
 * AtomicReference, so any holder of that reference can complete the future later.
 */
package app.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;
    public final String surfaceName;

    public SurfaceCompleterResolver(AtomicReference completerRef, String surfaceName) {
        this.completerRef = completerRef;
        this.surfaceName = surfaceName;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference completerRef = this.completerRef;
        String surfaceName = this.surfaceName;
        completerRef.set(completer);
        // The returned string tags the future; for example, surfaceName "Preview" gives
        // "Preview-Surface".
        return surfaceName + "-Surface";
    }
}
