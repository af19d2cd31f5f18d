/*
 * Adapts a CameraX encoder ByteBufferInput into a CallbackToFutureAdapter resolver by handing the
 * completer to input.d on the encoder's executor.
 */
package app.support;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ByteBufferInputResolver implements CallbackToFutureAdapter.Resolver {

    public final EncoderImpl.ByteBufferInput input;

    public ByteBufferInputResolver(EncoderImpl.ByteBufferInput byteBufferInput) {
        input = byteBufferInput;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        EncoderImpl.ByteBufferInput input = this.input;
        input.this$0.mEncoderExecutor.execute(() -> input.d(completer));
        // The completer is resolved later on that executor; the returned string only serves as the
        // future's debug label.
        return "fetchData";
    }
}
