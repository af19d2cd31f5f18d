/*
 * Resolver for CallbackToFutureAdapter that puts the completer into the shared AtomicReference so
 * its holder can complete the future later; the returned string labels the future for debugging.
 */
package app.support;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class FutureCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;

    public FutureCompleterResolver(AtomicReference ref) {
        this.completerRef = ref;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completerRef.set(completer);
        return "acquireInputBuffer";
    }
}
