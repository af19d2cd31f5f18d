/*
 * Each instance registers itself with the muxer when it is built, and must be prepared, which sets
 * up the codec and for audio the microphone, before start launches its thread. The thread feeds
 * input (audio only) and drains encoded samples into the muxer. After stop, it sends end of stream
 * and keeps draining until the codec reports it or a second passes. However the loop ends, the
 * codec and microphone are released and the muxer is told that this track is done.
 */
package app.support;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One track of the recording. The video encoder (H.264) takes its frames from CameraRenderer,
 * which draws the time-warp picture into inputSurface; the audio encoder (AAC) reads the
 * microphone itself. Each drains its codec into the RecordingMuxer on its own thread.
 */
public class RecordingEncoder implements Runnable {
    public static final String VIDEO_MIME = "video/avc";
    public static final String AUDIO_MIME = "audio/mp4a-latm";
    public static final int FRAME_RATE = 30;
    public static final int SAMPLE_RATE = 44100;
    /**
     * Bytes per microphone read: 2048 bytes of 16-bit mono are 1024 samples, about 23 ms at 44100
     * Hz.
     */
    public static final int AUDIO_FRAME_SIZE = 1024 * 2;
    /**
     * Timeout for dequeuing codec buffers. Between drains the video thread also waits TIMEOUT_US /
     * 1000 = 10 ms, unless a new frame wakes it.
     */
    public static final long TIMEOUT_US = 10_000L;
    /** How long a stopped encoder waits for the codec's end of stream before it gives up. */
    public static final long END_OF_STREAM_WAIT_MS = 1000L;

    public final RecordingMuxer muxer;
    public final boolean isAudio;
    public final int width;
    public final int height;
    public MediaCodec codec;
    public Surface inputSurface;
    public AudioRecord audioRecord;
    public Thread thread;
    public volatile boolean isCapturing;
    public volatile boolean endOfStreamRequested;
    /**
     * Stays -1 until the codec reports its output format, and no sample is written before then.
     */
    public int trackIndex = -1;
    public long startTimeNs;
    /**
     * Last timestamp written, used to keep this track's timestamps from going backward.
     */
    public long lastPresentationUs;
    public final Object frameLock = new Object();
    /**
     * Set only once the audio end-of-stream buffer is really queued. A failed dequeue leaves it
     * false, so run tries again.
     */
    private boolean audioEndOfStreamQueued;

    /** The video track, width x height. */
    public RecordingEncoder(RecordingMuxer muxer, int width, int height) {
        this.muxer = muxer;
        this.isAudio = false;
        this.width = width;
        this.height = height;
        // Registering here sets how many tracks the muxer waits for before it starts writing.
        muxer.addEncoder(this);
    }

    /** The audio track. */
    public RecordingEncoder(RecordingMuxer muxer) {
        this.muxer = muxer;
        this.isAudio = true;
        this.width = 0;
        this.height = 0;
        muxer.addEncoder(this);
    }

    public void prepare() throws IOException {
        if (isAudio) {
            MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME, SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, AUDIO_FRAME_SIZE * 4);
            codec = MediaCodec.createEncoderByType(AUDIO_MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // The recorder buffer holds at least four reads (8192 bytes), even when the platform
            // minimum is smaller.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, AUDIO_FRAME_SIZE * 4));
        } else {
            MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // A quarter bit per pixel per frame: for 720 x 1280 at 30 fps, 0.25 * 30 * 921600 =
            // 6,912,000 bits per second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (0.25F * FRAME_RATE * width * height));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(VIDEO_MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface must be created after configure and before start. CameraRenderer
            // draws into it instead of queueing buffers.
            inputSurface = codec.createInputSurface();
            codec.start();
        }
    }

    public void start() {
        isCapturing = true;
        endOfStreamRequested = false;
        // Timestamps count from here, so tracks started together both begin near zero.
        startTimeNs = System.nanoTime();
        thread = new Thread(this, isAudio ? "RecordingEncoder-audio" : "RecordingEncoder-video");
        thread.start();
    }

    /** Asks for the end of the stream; the encoder's thread drains what is left and finishes. */
    public void stop() {
        endOfStreamRequested = true;
        // Wakes the video thread if it waits on frameLock, so the end-of-stream request is seen
        // without waiting out the timeout.
        frameAvailable();
    }

    /** CameraRenderer drew a frame into inputSurface: wakes the video thread to drain it. */
    public void frameAvailable() {
        synchronized (frameLock) {
            frameLock.notifyAll();
        }
    }

    @Override
    public void run() {
        try {
            if (audioRecord != null) {
                audioRecord.startRecording();
            }
            boolean endOfStreamSent = false;
            long endOfStreamAtMs = 0L;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                if (endOfStreamRequested && !endOfStreamSent) {
                    if (isAudio) {
                        queueAudio(true);
                        // If no input buffer was free, this stays false and the end of stream is
                        // queued on a later pass.
                        endOfStreamSent = audioEndOfStreamQueued;
                    } else {
                        codec.signalEndOfInputStream();
                        endOfStreamSent = true;
                    }
                    // Set on each attempt, so the one-second wait counts from the pass that
                    // finally sent the end of stream.
                    endOfStreamAtMs = System.currentTimeMillis();
                } else if (isAudio && !endOfStreamSent) {
                    queueAudio(false);
                }
                if (drain(info)) {
                    break;
                }
                // Stops waiting for a codec that returns no end-of-stream buffer: one second after
                // it was sent, the loop ends anyway.
                if (endOfStreamSent && System.currentTimeMillis() - endOfStreamAtMs > END_OF_STREAM_WAIT_MS) {
                    break;
                }
                if (!isAudio) {
                    synchronized (frameLock) {
                        // No wait once stop was asked for, so the end of stream goes out on the
                        // next pass.
                        if (!endOfStreamRequested) {
                            frameLock.wait(TIMEOUT_US / 1000L);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on exit after an exception too, so the muxer can still count this track as
            // finished and close the file.
            isCapturing = false;
            release();
            muxer.onEncoderFinished(this);
        }
    }

    /** Reads one block of microphone samples into the codec. */
    public void queueAudio(boolean endOfStream) {
        int index = codec.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            return;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        buffer.clear();
        // The end-of-stream buffer carries no samples. A negative read result is queued as an
        // empty buffer instead of failing.
        int read = endOfStream ? 0 : audioRecord.read(buffer, Math.min(AUDIO_FRAME_SIZE, buffer.remaining()));
        if (read < 0) {
            read = 0;
        }
        codec.queueInputBuffer(index, 0, read, presentationTimeUs(),
                endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
        if (endOfStream) {
            audioEndOfStreamQueued = true;
        }
    }

    /** Moves the encoded output into the muxer; returns true at the end of the stream. */
    public boolean drain(MediaCodec.BufferInfo info) {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                continue;
            }
            if (index < 0) {
                continue;
            }
            ByteBuffer data = codec.getOutputBuffer(index);
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // Codec config data is not written as a sample. The muxer gets it through the
                // output format added as the track.
                info.size = 0;
            }
            // A sample is dropped while the track is not added yet, or when the muxer did not
            // start within one second, for example because the other encoder has not reported its
            // format.
            if (info.size > 0 && trackIndex >= 0 && muxer.awaitStart(END_OF_STREAM_WAIT_MS)) {
                // Clamps the timestamp so it never falls below the previous sample's.
                info.presentationTimeUs = Math.max(info.presentationTimeUs, lastPresentationUs);
                // Narrows the buffer to this sample's bytes before it is written.
                data.position(info.offset);
                data.limit(info.offset + info.size);
                muxer.writeSampleData(trackIndex, data, info);
                lastPresentationUs = info.presentationTimeUs;
            }
            // The output buffer goes back to the codec whether or not it was written.
            codec.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return true;
            }
        }
    }

    public long presentationTimeUs() {
        // Microseconds since start: 1.5 s after start this returns 1,500,000.
        return (System.nanoTime() - startTimeNs) / 1000L;
    }

    public void release() {
        if (audioRecord != null) {
            // stop can throw if the recorder or codec never started. The throw is caught so that
            // release still runs.
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            audioRecord.release();
            audioRecord = null;
        }
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            codec.release();
            codec = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
