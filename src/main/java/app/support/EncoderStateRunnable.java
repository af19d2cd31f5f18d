/*
 * A Runnable that, when run, checks the encoder's current state ordinal to decide whether a freed
 * input buffer index goes back on the encoder's free-index queue. After the index is queued, the
 * encoder is asked to pair pending buffer acquisitions with free indexes.
 */
package app.support;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderStateRunnable implements Runnable{

    public final EncoderImpl.MediaCodecCallback callback;
    public final int bufferIndex;

    public EncoderStateRunnable(EncoderImpl.MediaCodecCallback callback, int bufferIndex) {
        this.callback = callback;
        this.bufferIndex = bufferIndex;
    }

    // Hands the freed input buffer index back to the encoder unless its current state ignores it.
    @Override
    public final void run() {
        EncoderImpl.MediaCodecCallback callback = this.callback;
        int bufferIndex = this.bufferIndex;

        // Branches on the enum ordinal, so these cases depend on the declaration order of the
        // encoder's state enum.
        int stateOrdinal = callback.this$0.mState.ordinal();
        switch (stateOrdinal) {
            // In ordinals 0, 7 and 8 the index is dropped rather than returned.
            case 0:
            case 7:
            case 8:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // return buffer to free index queue
                callback.this$0.mFreeInputBufferIndexQueue.offer(bufferIndex);
                // Runs only after the offer, so the index just returned is already available for
                // pairing.
                callback.this$0.matchAcquisitionsAndFreeBufferIndexes();
                break;
            default:
                throw new IllegalStateException(TextHelper.newBuilderFrom("Unknown state: ").append(callback.this$0.mState).toString());
        }
    }

}
