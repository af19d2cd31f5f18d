/*
 * Stores the CallbackToFutureAdapter completer in a shared AtomicReference so other code can
 * complete the future later. The returned string serves as the future's debug label.
 */
package app.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver2 implements CallbackToFutureAdapter.Resolver {

    public final AtomicReference completerRef;

    public CompleterResolver2(AtomicReference completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completerRef.set(completer);
        return "Terminate InputBuffer";
    }
}
