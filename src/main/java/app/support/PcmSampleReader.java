/*
 * Reads raw PCM from an extractor input in chunks of about a tenth of a second and hands whole
 * frames on with timestamps. The constructor rejects formats whose block size is not one frame,
 * then derives the chunk size and the track format. readSamples buffers until a chunk is full or
 * the input ends, passes all whole blocks to extractorOutput.f, and keeps any partial block for
 * the next call. seek restarts the buffer and the frame count from a new base time.
 */
package app.support;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Util;

public final class PcmSampleReader implements ChunkReader {
    public final Format mediaFormat;
    public final int bytesPerChunk;

    public final TrackOutput extractorOutput;
    public final ExtractorOutput trackOutput;
    public final PcmFormat pcmFormat;

    public int bufferedBytes;
    public long totalSamples;
    public long position;

    public PcmSampleReader(ExtractorOutput trackOutput, TrackOutput extractorOutput, PcmFormat pcmFormat, String mimeType, int pcmEncoding) throws ParserException {
        this.trackOutput = trackOutput;
        this.extractorOutput = extractorOutput;
        this.pcmFormat = pcmFormat;

        int bytesPerFrame = (pcmFormat.channelCount * pcmFormat.bitsPerSample) / 8;
        // blockSize must equal one frame; for example, 2 channels at 16 bits need blockSize 4, and
        // anything else throws.
        if (pcmFormat.blockSize != bytesPerFrame) {
            throw ParserException.a(TextHelper.newBuilderStrIntStr("Expected block size: ", bytesPerFrame, "; got: ").append(pcmFormat.blockSize).toString(), null);
        } else {
            int bytesPerSecond = pcmFormat.sampleRate * bytesPerFrame;
            // Average and peak bitrates are the same because PCM has a constant rate.
            int bitrate = bytesPerSecond * 8;
            // One chunk is a tenth of a second, but never less than one frame; 44100 Hz stereo
            // 16-bit gives 4 bytes per frame and 176400 bytes per second, so 17640-byte chunks.
            this.bytesPerChunk = Math.max(bytesPerFrame, bytesPerSecond / 10);
            Format.Builder builder = new Format.Builder();
            builder.setSampleMimeType(mimeType);
            builder.setAverageBitrate(bitrate);
            builder.setPeakBitrate(bitrate);
            // readSamples never buffers more than one chunk, so no sample exceeds this size.
            builder.setMaxInputSize(this.bytesPerChunk);
            builder.setChannelCount(pcmFormat.channelCount);
            builder.setSampleRate(pcmFormat.sampleRate);
            builder.setPcmEncoding(pcmEncoding);

            this.mediaFormat = builder.build();
        }

    }

    @Override
    public void seek(long position) {
        // Later sample times are measured from this position, with no partial bytes carried over.
        this.position = position;
        this.bufferedBytes = 0;
        this.totalSamples = 0;
    }

    @Override
    public void commitChunk(int dataStart, long dataEnd) {
        this.trackOutput.e(new ChunkEvent(this.pcmFormat, 1, dataStart, dataEnd));
        this.extractorOutput.a(this.mediaFormat);
    }

    @Override
    public boolean readSamples(ExtractorInput extractorInput, long bytesLeft) throws IOException {
        // Fill the buffer up to one chunk; end of input counts as nothing left to read
        while(bytesLeft > 0) {
            int buffered = this.bufferedBytes;
            int chunkSize = this.bytesPerChunk;
            if(buffered >= chunkSize) {
                break;
            }
            // Reads stop at the chunk boundary and at bytesLeft; the cast cannot truncate because
            // the result is at most chunkSize - buffered.
            int toRead = (int)Math.min(chunkSize - buffered, bytesLeft);
            int bytesRead = this.extractorOutput.e(extractorInput, toRead, true, 0);
            if(bytesRead == -1) {
                bytesLeft = 0;
            }else{
                this.bufferedBytes += bytesRead;
                bytesLeft -= (long)bytesRead;
            }
        }

        int blockSize = this.pcmFormat.blockSize;
        // Since a block is one frame, blockCount counts frames, which is what the timestamp
        // scaling expects.
        int blockCount = this.bufferedBytes / blockSize;
        // The timestamp is position plus frames times 1000000 divided by sampleRate; for example,
        // 88200 frames at 44100 Hz start 2000000 µs after position.
        if (blockCount > 0) {
            // Emit all whole blocks as one key-frame sample
            long timeUs = this.position + Util.scaleLargeTimestamp(this.totalSamples, 1000000L, this.pcmFormat.sampleRate);
            int size = blockCount * blockSize;
            // The trailing partial block stays in bufferedBytes for the next call.
            int remaining = this.bufferedBytes - size;

            this.extractorOutput.f(timeUs, 1, size, remaining, null);
            this.totalSamples += blockCount;
            this.bufferedBytes = remaining;
        }

        // Returns true once the input is used up, even when a partial block is still buffered.
        return bytesLeft <= 0;
    }
}
