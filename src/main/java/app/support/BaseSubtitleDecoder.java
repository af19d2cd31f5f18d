/*
 * Pooled-buffer subtitle decoder: a caller takes an input buffer, fills it, queues it, and later
 * pulls outputs once the playback position has reached each input's time. Ten input buffers and
 * two output buffers are preallocated; queued inputs wait in a priority queue and are returned to
 * the free pool through releaseInputBuffer after use. Subclasses supply decode, hasNewSubtitle and
 * createSubtitle, which dequeueOutputBuffer calls in that order for each due input. pendingInput
 * forces dequeueInputBuffer and queueInputBuffer to alternate strictly.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public abstract class BaseSubtitleDecoder implements SubtitleDecoder {
    public long inputCount;
    public long playbackPositionUs;
    @Nullable
    public SubtitleInputBuffer pendingInput;
    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers;
    public final ArrayDeque<OffsetEventTimeSequence> availableOutputBuffers;
    public final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;

    public BaseSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        // Ten inputs cap how many buffers can be out at once; dequeueInputBuffer returns null once
        // all are taken.
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new SubtitleInputBuffer(null));
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        // Each output carries a ReleaseCallback pointing back at this decoder.
        for (int i = 0; i < 2; i++) {
            this.availableOutputBuffers.add(new SubtitleOutputBuffer(new ReleaseCallback(this)));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void release() {
    }

    @Override
    @Nullable
    public OffsetEventTimeSequence dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output nothing can be emitted, so queued inputs stay untouched until an
        // output comes back.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }

        while (!this.queuedInputBuffers.isEmpty()) {
            DecoderInputBuffer peeked = queuedInputBuffers.peek();
            int i = Util.SDK_INT;
            // The scan stops at the first input whose a value is ahead of the position; e.g. with
            // playbackPositionUs 5000, an input at 6000 stays queued while one at 5000 is
            // processed.
            if (peeked.a > playbackPositionUs) {
                break;
            }
            SubtitleInputBuffer inputBuffer = queuedInputBuffers.poll();

            // An end-of-stream input yields an output carrying flag 4 and no subtitle, and the
            // scan ends there.
            if (inputBuffer.isEndOfStream()) {
                OffsetEventTimeSequence outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.setFlags(4);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }

            // Every due input is decoded, but only one that makes hasNewSubtitle true yields an
            // output; the others are recycled and the loop moves on.
            decode(inputBuffer);
            if (hasNewSubtitle()) {
                SubtitleSource subtitle = createSubtitle();
                OffsetEventTimeSequence outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.initialize(inputBuffer.a, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }

            releaseInputBuffer(inputBuffer);
        }

        return null;
    }

    @Override
    public void setPositionUs(long timeUs) {
        this.playbackPositionUs = timeUs;
    }

    @Override
    @Nullable
    public Object dequeueInputBuffer() throws DecoderException {
        // Fails if a buffer handed out earlier has not been queued yet.
        Assertions.checkState(this.pendingInput == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        } else {
            this.pendingInput = this.availableInputBuffers.pollFirst();
            return this.pendingInput;
        }
    }

    @Override
    public void queueInputBuffer(Object inputBuffer) throws DecoderException {
        InputBuffer in = (InputBuffer) inputBuffer;
        Assertions.checkArgument(in == this.pendingInput);
        SubtitleInputBuffer subtitleInput = (SubtitleInputBuffer) in;
        // Decode-only inputs go straight back to the pool and never reach decode.
        if (subtitleInput.isDecodeOnly()) {
            releaseInputBuffer(subtitleInput);
        } else {
            // Each queued buffer is stamped with a rising sequence number, which flush resets to
            // zero.
            subtitleInput.sequence = this.inputCount++;
            this.queuedInputBuffers.add(subtitleInput);
        }

        this.pendingInput = null;
    }

    @Override
    public void flush() {
        // Flush returns every queued and pending input to the pool; output buffers are left as
        // they are.
        this.inputCount = 0L;
        this.playbackPositionUs = 0L;

        while (!this.queuedInputBuffers.isEmpty()) {
            SubtitleInputBuffer polled = this.queuedInputBuffers.poll();
            int i = Util.SDK_INT;
            releaseInputBuffer(polled);
        }

        if (this.pendingInput != null) {
            releaseInputBuffer(this.pendingInput);
            this.pendingInput = null;
        }
    }

    public abstract SubtitleSource createSubtitle();

    public abstract void decode(InputBuffer inputBuffer);

    public abstract boolean hasNewSubtitle();

    public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
        // Clearing before pooling keeps stale data out of the buffer that the next
        // dequeueInputBuffer returns.
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }
}
