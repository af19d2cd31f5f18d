/*
 * Hands the completer of a CallbackToFutureAdapter future out through a shared AtomicReference, so
 * the holder of that reference can finish the "startRecording" future later. The adapter calls
 * attachCompleter inside getFuture, so the reference is filled by the time getFuture returns.
 */
package app.support;

import androidx.camera.video.VideoCaptureLegacy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class RecordingStartResolver implements CallbackToFutureAdapter.Resolver {

    public final AtomicReference completerRef;

    public RecordingStartResolver(AtomicReference atomicReference) {
        this.completerRef = atomicReference;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference atomicReference = this.completerRef;
        int i = VideoCaptureLegacy.ERROR_UNKNOWN;
        // Any earlier completer stored in the reference is replaced.
        atomicReference.set(completer);
        return "startRecording";
    }
}
