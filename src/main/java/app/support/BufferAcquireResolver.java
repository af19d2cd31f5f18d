/*
 * Adapts a buffer request from the encoder's byte-buffer input into a future: the completer is
 * passed to the input's b method, and that call is scheduled on the encoder's executor rather than
 * run on the caller's thread.
 */
package app.support;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class BufferAcquireResolver implements CallbackToFutureAdapter.Resolver {
    public final EncoderImpl.ByteBufferInput acquirer;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        EncoderImpl.ByteBufferInput byteBufferInput = this.acquirer;
        byteBufferInput.this$0.mEncoderExecutor.execute(() -> {
            byteBufferInput.b(completer);
        });
        // The returned string is only the debug label that CallbackToFutureAdapter attaches to the
        // future.
        return "acquireBuffer";
    }

    public BufferAcquireResolver(EncoderImpl.ByteBufferInput byteBufferInput) {
        this.acquirer = byteBufferInput;
    }
}
