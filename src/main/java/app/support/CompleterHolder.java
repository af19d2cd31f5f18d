/*
 * Resolver for CallbackToFutureAdapter that hands the future's completer out through a shared
 * AtomicReference, so code outside the resolver can complete the future later.
 */
package app.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterHolder implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;

    public CompleterHolder(AtomicReference atomicReference) {
        this.completerRef = atomicReference;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completerRef.set(completer);
        // CallbackToFutureAdapter uses the returned object only as a debug label in the future's
        // toString.
        return "Data closed";
    }
}
