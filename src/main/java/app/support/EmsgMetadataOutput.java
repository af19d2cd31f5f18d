/*
 * Receives emsg track samples and appends each one to a private sample queue. After every sample's
 * metadata it drains all readable samples from that queue. Each sample is decoded through the
 * owner's loadScheduler, and DASH event messages with value 1, 2 or 3 are turned into an
 * EmsgEvent. That event is posted to the owner's handler as message 1, carrying the sample time
 * and the event time parsed from the message data. After draining, the backing store is released
 * up to the largest queued timestamp.
 */
package app.support;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.IOException;

public final class EmsgMetadataOutput implements SampleOutput {
    public final DashSeekTracker owner;
    public final TimedInputBuffer sampleBuffer;
    public final BaseSampleQueue sampleQueue;
    public final FormatState metadataBuffer = new FormatState();
    /**
     * The start value is the same unset-time marker that the parsing below uses for "no time".
     */
    public long lastEventTimeUs = -9223372036854775807L;

    public EmsgMetadataOutput(DashSeekTracker owner, BufferAllocator allocator) {
        this.owner = owner;
        this.sampleQueue = BaseSampleQueue.create(allocator);
        this.sampleBuffer = new TimedInputBuffer();
    }

    @Override
    public final void format(TrackFormat format) {
        this.sampleQueue.format(format);
    }

    @Override
    public void sampleData(ParsableBytes bytes, int length, int allowEndOfStream) {
        this.sampleQueue.appendData(bytes, length);
    }

    @Override
    public int sampleData(ByteSource input, int length, boolean allowEndOfInput, int part)
            throws IOException {
        return this.sampleQueue.appendInput(input, length, allowEndOfInput);
    }

    @Override
    public void sampleMetadata(long adaptiveSupportFactor, int format, int samplesRemaining,
            int chunkDuration, @Nullable CryptoInfoData prevSampleOffsetUs) {
        sampleQueue.sampleMetadata(adaptiveSupportFactor, format, samplesRemaining, chunkDuration,
                prevSampleOffsetUs);
        // The loop ends only when the queue reports no further sample, so every sample appended so
        // far is consumed here.
        while (true) {
            FormatState decoderRealtimeFactor = metadataBuffer;
            if (!sampleQueue.hasNextSample(false)) {
                break;
            }
            // The buffer is cleared before each read so data from the previous sample is never
            // decoded again.
            sampleBuffer.clear();
            Object readBuffer = null;
            // -4 means a buffer was read.
            if (sampleQueue.read(decoderRealtimeFactor, sampleBuffer, 0, false)
                    == -4) {
                // flip switches the buffer from writing to reading before it is decoded.
                sampleBuffer.flip();
                TimedInputBuffer sampleBuffer = this.sampleBuffer;
                readBuffer = sampleBuffer;
            }
            if (readBuffer != null) {
                TimedInputBuffer buffer = (TimedInputBuffer) readBuffer;
                long timeUs = buffer.presentationTimeUs;
                Metadata metadata = this.owner.loadScheduler.decode(
                        buffer);
                if (metadata != null) {
                    // Only the first metadata entry is examined, and it is treated as an
                    // EventMessage.
                    Metadata.Entry entry = metadata.entries[0];
                    EventMessage eventMessage = (EventMessage) entry;
                    String schemeIdUri = eventMessage.schemeIdUri;
                    String value = eventMessage.value;
                    // The scheme must be the DASH event scheme, and the value must be exactly "1",
                    // "2" or "3". Any other message is dropped without posting.
                    if ("urn:mpeg:dash:event:2012".equals(schemeIdUri) && ("1".equals(
                            value) || "2".equals(value) || "3".equals(value))) {
                        long eventTime;
                        try {
                            byte[] messageData = eventMessage.messageData;
                            eventTime = MediaUtil.toUs(
                                    MediaUtil.toLong(messageData));
                        } catch (ParserException unused) {
                            // A parse failure maps to the unset marker, so that event is skipped
                            // by the check below.
                            eventTime = -9223372036854775807L;
                        }
                        if (eventTime != -9223372036854775807L) {
                            EmsgEvent emsgEvent = new EmsgEvent(timeUs, eventTime);
                            Handler handler = this.owner.handler;
                            handler.sendMessage(handler.obtainMessage(1, emsgEvent));
                        }
                    }
                }
            }
        }

        BaseSampleQueue queue = this.sampleQueue;
        SampleStore sampleStore = queue.queue;
        long largestQueuedTimestampUs;
        // The length and the largest timestamp are read under the queue's lock so they describe
        // the same state. An empty queue yields -1.
        synchronized (queue) {
            int length = queue.queueLength;
            largestQueuedTimestampUs = length != 0 ?
                    queue.getLargestTimestamp(length) : -1L;
        }
        sampleStore.releaseUpTo(largestQueuedTimestampUs);

    }
}
