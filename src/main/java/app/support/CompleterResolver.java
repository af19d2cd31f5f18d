/*
 * Lets a CallbackToFutureAdapter future be finished later: when the adapter attaches its
 * completer, the completer is stored in the shared AtomicReference so another component can
 * resolve it.
 */
package app.support;

import androidx.camera.core.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;

    public CompleterResolver(final AtomicReference completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        int errorCode = VideoCapture.ERROR_UNKNOWN;
        this.completerRef.set(completer);
        // The adapter uses the returned object only as a debug label for the future.
        return "startRecording";
    }
}
