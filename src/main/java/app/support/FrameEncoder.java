package app.support;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * Encodes the waterfall camera's composed frames into an H.264 MP4. WaterfallCameraFragment
 * creates and starts the codec and muxer, FrameAnalyzer queues bitmaps, and encode() runs on a
 * background thread until stopping or aborting is requested and the queue is empty.
 */
public final class FrameEncoder {
    public static final String TAG = "FrameEncoder";
    public static int width;
    public static int height;

    public MediaCodec codec;
    public MediaMuxer muxer;
    public volatile ConcurrentLinkedQueue<Bitmap> frameQueue = new ConcurrentLinkedQueue<>();
    /** Guards latch, the one the encoder thread waits on while the queue is empty. */
    public final Object lock = new Object();
    public CountDownLatch latch;
    public volatile boolean stopRequested;
    public volatile boolean aborted;
    /** The file being written. */
    public File output;
    /** The finished file, set once the encoder has written and closed it. */
    public File file;
    public int frameIndex;
    public int trackIndex = -1;
    public boolean muxerStarted;

    /**
     * The encoder loop: takes queued frames, waits on latch while none is queued, and after a stop
     * request drains the codec and closes the file. An aborted encode deletes its file.
     */
    public void encode() {
        Log.d(TAG, "Encoder started");
        while (true) {
            if (stopRequested && frameQueue.isEmpty()) {
                break;
            }
            Bitmap bitmap = frameQueue.poll();
            if (bitmap == null) {
                CountDownLatch waitLatch;
                synchronized (lock) {
                    waitLatch = latch = new CountDownLatch(1);
                }
                if (!stopRequested && frameQueue.isEmpty()) {
                    try {
                        waitLatch.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                bitmap = frameQueue.poll();
            }
            if (bitmap == null) {
                continue;
            }
            if (aborted) {
                break;
            }
            queueInput(toYuv420SemiPlanar(bitmap), 0);
            drain(false);
        }
        if (!aborted) {
            queueInput(new byte[0], MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
        }
        release();
        if (aborted) {
            if (output != null) {
                output.delete();
            }
        } else {
            file = output;
        }
        Log.d(TAG, "Encoder finished");
    }

    /** Presentation time of frame [index] at the encoder's 25 fps, in microseconds. */
    public static long presentationTimeUs(int index) {
        return index * 1000000L / 25;
    }

    private void queueInput(byte[] data, int flags) {
        int index = codec.dequeueInputBuffer(500000L);
        if (index < 0) {
            Log.e(TAG, "No input buffer from encoder");
            return;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        buffer.clear();
        buffer.put(data);
        codec.queueInputBuffer(index, 0, data.length, presentationTimeUs(frameIndex), flags);
        if (data.length > 0) {
            frameIndex++;
        }
    }

    /**
     * Moves encoded output to the muxer. Without endOfStream it takes what is ready now; with it,
     * it waits for the codec's end-of-stream buffer.
     */
    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int status = codec.dequeueOutputBuffer(info, endOfStream ? 10000L : 0L);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = codec.getOutputFormat();
                trackIndex = muxer.addTrack(format);
                muxer.start();
                muxerStarted = true;
            } else if (status >= 0) {
                ByteBuffer encoded = codec.getOutputBuffer(status);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && muxerStarted) {
                    info.size = 0;
                }
                if (info.size != 0 && encoded != null) {
                    if (!muxerStarted) {
                        trackIndex = muxer.addTrack(codec.getOutputFormat());
                        muxer.start();
                        muxerStarted = true;
                    }
                    encoded.position(info.offset);
                    encoded.limit(info.offset + info.size);
                    muxer.writeSampleData(trackIndex, encoded, info);
                }
                codec.releaseOutputBuffer(status, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** Stops and releases the codec and the muxer. */
    public void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Codec stop failed", e);
            }
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            try {
                if (muxerStarted) {
                    muxer.stop();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "Muxer stop failed", e);
            }
            muxer.release();
            muxer = null;
            muxerStarted = false;
        }
    }

    /**
     * Converts a bitmap to the codec's semi-planar YUV 4:2:0 input (the Y plane, then interleaved
     * U and V at half resolution), scaled to the encoder size when it differs.
     */
    public static byte[] toYuv420SemiPlanar(Bitmap source) {
        Bitmap bitmap = source;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(source, width, height, true);
        }
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int yIndex = 0;
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                }
            }
        }
        return yuv;
    }
}
