package app.support;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes the time-warp recording to an mp4: the video encoder (first) and the audio encoder
 * (second) each add their track; the muxer starts once every encoder has added one, and it is
 * stopped and released when the last encoder has finished.
 */
public class RecordingMuxer {
    public final String outputPath;
    public final MediaMuxer mediaMuxer;
    public final CameraSurfaceController controller;
    public RecordingEncoder firstEncoder;
    public RecordingEncoder secondEncoder;
    public int encoderCount;
    public int trackCount;
    public int finishedCount;
    public boolean isStarted;

    public RecordingMuxer(String outputPath, CameraSurfaceController controller) throws IOException {
        this.outputPath = outputPath;
        this.controller = controller;
        this.mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void addEncoder(RecordingEncoder encoder) {
        if (encoder.isAudio) {
            secondEncoder = encoder;
        } else {
            firstEncoder = encoder;
        }
        encoderCount = (firstEncoder != null ? 1 : 0) + (secondEncoder != null ? 1 : 0);
    }

    public void prepare() throws IOException {
        if (firstEncoder != null) {
            firstEncoder.prepare();
        }
        if (secondEncoder != null) {
            secondEncoder.prepare();
        }
    }

    public void startRecording() {
        if (firstEncoder != null) {
            firstEncoder.start();
        }
        if (secondEncoder != null) {
            secondEncoder.start();
        }
    }

    public void stopRecording() {
        if (firstEncoder != null) {
            firstEncoder.stop();
        }
        if (secondEncoder != null) {
            secondEncoder.stop();
        }
    }

    public synchronized int addTrack(android.media.MediaFormat format) {
        int track = mediaMuxer.addTrack(format);
        trackCount++;
        if (trackCount == encoderCount) {
            mediaMuxer.start();
            isStarted = true;
            notifyAll();
        }
        return track;
    }

    /** Waits up to timeoutMs for the other tracks; returns whether the muxer is writing. */
    public synchronized boolean awaitStart(long timeoutMs) {
        if (!isStarted) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return isStarted;
    }

    public synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (isStarted) {
            mediaMuxer.writeSampleData(track, data, info);
        }
    }

    /** The last encoder to finish closes the file and tells the controller. */
    public void onEncoderFinished(RecordingEncoder encoder) {
        synchronized (this) {
            finishedCount++;
            if (finishedCount < encoderCount) {
                return;
            }
            try {
                if (isStarted) {
                    mediaMuxer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaMuxer.release();
            isStarted = false;
        }
        controller.onRecordingFinished(this);
    }
}
