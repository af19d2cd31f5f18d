/*
 * Builds a waterfall image from camera frames. For each frame it gets a bitmap in one of two ways:
 * it copies the streaming TextureView preview at the fragment's video size, or it converts a
 * YUV_420_888 frame through JPEG, rotating it 90° and flipping it when lensFacing is 0. A thin
 * strip cut from the middle of that bitmap is added to the front of the fragment's frames list.
 * All strips are then redrawn into the shared frameBitmap, each offset by durationSeconds per
 * index, and the result is shown in the waterfall view. While recording, the frame with
 * frameBitmap drawn over it is queued on the fragment's encoder, and the latch the encoder may be
 * waiting on is released. The ImageProxy is closed before the method returns.
 */
package app.support;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

public final class FrameAnalyzer implements ImageAnalysis.Analyzer {

    /**
     * This fragment supplies the views, sizes and mode flags, and it owns the frames list,
     * frameBitmap and lastFrame that this analyzer rewrites on every frame.
     */
    public final WaterfallCameraFragment fragment;

    public FrameAnalyzer(WaterfallCameraFragment fragmentCamera) {
        Intrinsics.checkNotNullParameter(fragmentCamera, "fragmentCamera");
        fragment = fragmentCamera;
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void analyze(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        PreviewView.StreamState corrobject;
        // If the view or its LiveData is missing, the stream state stays null, so the preview is
        // not copied and only the YUV branch can produce a bitmap.
        PreviewView previewView = (PreviewView) this.fragment.findCachedView(R.id.waterfallCameraView);
        if (previewView != null) {
            LiveData<PreviewView.StreamState> previewStreamState = previewView.getPreviewStreamState();
            if (previewStreamState != null) {
                corrobject = previewStreamState.getValue();
            } else {
                corrobject = null;
            }
        } else {
            corrobject = null;
        }
        Bitmap bitmap = null;
        Class clazz2 = null;
        // The class of the preview's first child is checked only while streaming; in any other
        // state clazz2 stays null.
        if (corrobject == PreviewView.StreamState.STREAMING) {
            View childAt;
            PreviewView previewView2 = (PreviewView) this.fragment.findCachedView(R.id.waterfallCameraView);
            if (previewView2 != null && (childAt = previewView2.getChildAt(0)) != null) {
                clazz2 = childAt.getClass();
            } else {
                clazz2 = null;
            }
        }
        // A streaming TextureView preview is captured directly; otherwise the YUV frame is converted.
        if (Intrinsics.areEqual(clazz2, TextureView.class)) {
            try {
                PreviewView previewView3 = (PreviewView) this.fragment.findCachedView(R.id.waterfallCameraView);
                View previewChild;
                if (previewView3 != null) {
                    previewChild = previewView3.getChildAt(0);
                } else {
                    previewChild = null;
                }
                TextureView textureView;
                if (previewChild instanceof TextureView) {
                    textureView = (TextureView) previewChild;
                } else {
                    textureView = null;
                }
                if (textureView != null) {
                    // getBitmap scales the preview contents to mVideoWidth by mVideoHeight, so
                    // this branch already matches the video size and needs no rotation or flip.
                    bitmap = textureView.getBitmap(this.fragment.mVideoWidth, this.fragment.mVideoHeight);
                }
            } catch (OutOfMemoryError e2) {
                // If the copy runs out of memory, this frame is skipped; the proxy is still closed
                // at the end.
                bitmap = null;
            }
        } else if (imageProxy.getFormat() == 35) {
            Image image = imageProxy.getImage();
            if (image != null) {
                Intrinsics.checkNotNullParameter(image, "image");
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                ByteBuffer buffer2 = planes[1].getBuffer();
                ByteBuffer buffer3 = planes[2].getBuffer();
                int remaining = buffer.remaining();
                int remaining2 = buffer2.remaining();
                int remaining3 = buffer3.remaining();
                // The planes are packed in the order Y, plane 2 (V), plane 1 (U): the V bytes
                // start at offset remaining and the U bytes at remaining + remaining3, and the
                // array is passed on as NV21 (format 17).
                byte[] bArr = new byte[(remaining + remaining2 + remaining3)];
                buffer.get(bArr, 0, remaining);
                buffer3.get(bArr, remaining, remaining3);
                buffer2.get(bArr, remaining + remaining3, remaining2);
                YuvImage yuvImage = new YuvImage(bArr, 17, image.getWidth(), image.getHeight(), null);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Compressing to JPEG at quality 75 and decoding it again yields an ARGB bitmap
                // from the YUV data, with one lossy encode along the way.
                yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 75, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(byteArray, 0, byteArray.size)");
                Intrinsics.checkNotNullParameter(decodeByteArray, "bitmap");
                Matrix matrix2 = new Matrix();
                // A 90° rotation swaps the dimensions, so a 640×480 frame becomes 480×640.
                matrix2.setRotate(90);
                bitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix2, false);
            } else {
                bitmap = null;
            }
            // When lensFacing is 0, the image is mirrored top to bottom with a preScale of (1,
            // -1).
            if (this.fragment.lensFacing == 0 && bitmap != null) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Matrix matrix3 = new Matrix();
                matrix3.preScale(1, -1);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix3, true);
            }
        }
        // A missing or zero-size bitmap skips all drawing and only closes the proxy.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // frameBitmap is created once at video size, made fully transparent, and then reused
            // for every later frame.
            if (this.fragment.frameBitmap == null) {
                Bitmap createBitmap2 = Bitmap.createBitmap(this.fragment.mVideoWidth, this.fragment.mVideoHeight, Bitmap.Config.ARGB_8888);
                this.fragment.frameBitmap = createBitmap2;
                createBitmap2.eraseColor(0);
            }
            WaterfallCameraFragment fragmentCamera3 = this.fragment;
            // In horizontal mode the strip starts at half the width, is durationSeconds wide
            // (capped at the bitmap width) and as tall as the video (capped at the bitmap height);
            // for example, a 1080-wide bitmap with durationSeconds 4 gives the columns 540 to 543.
            if (fragmentCamera3.switchType == fragmentCamera3.horizontalType) {
                WaterfallCameraFragment fragmentCamera4 = this.fragment;
                int width3 = bitmap.getWidth() / 2;
                int width4 = bitmap.getWidth();
                int i6 = this.fragment.durationSeconds;
                if (width4 <= i6) {
                    i6 = bitmap.getWidth();
                }
                int height5 = bitmap.getHeight();
                int i7 = this.fragment.mVideoHeight;
                if (height5 <= i7) {
                    i7 = bitmap.getHeight();
                }
                fragmentCamera4.lastFrame = Bitmap.createBitmap(bitmap, width3, 0, i6, i7);
            } else {
                // In vertical mode the strip starts at half the height, is as wide as the video
                // (capped at the bitmap width) and durationSeconds tall (capped at the bitmap
                // height).
                WaterfallCameraFragment fragmentCamera5 = this.fragment;
                int i8 = 0;
                int height6 = bitmap.getHeight() / 2;
                int width5 = bitmap.getWidth();
                int i9 = this.fragment.mVideoWidth;
                if (width5 <= i9) {
                    i9 = bitmap.getWidth();
                }
                int height8 = bitmap.getHeight();
                int i10 = this.fragment.durationSeconds;
                if (height8 <= i10) {
                    i10 = bitmap.getHeight();
                }
                fragmentCamera5.lastFrame = Bitmap.createBitmap(bitmap, i8, height6, i9, i10);
            }
            Bitmap bitmap7 = this.fragment.lastFrame;
            if (bitmap7 != null) {
                // The newest strip goes in at index 0, so the strip at index i is i frames old.
                this.fragment.frames.add(0, bitmap7);
            }
            Bitmap bitmap8 = this.fragment.frameBitmap;
            if (bitmap8 != null) {
                Paint paint2 = new Paint();
                Canvas canvas3 = new Canvas(bitmap8);
                // Strips are drawn from the oldest to the newest, so newer strips paint over older
                // ones; strip i goes at half size + durationSeconds×i, so at width 1080 and
                // durationSeconds 4, strip 3 lands at x=552.
                for (int size2 = this.fragment.frames.size() - 1; size2 > -1; size2--) {
                    if (this.fragment.switchType == this.fragment.horizontalType) {
                        canvas3.drawBitmap(this.fragment.frames.get(size2), (float) ((bitmap8.getWidth() / 2.0f) + (this.fragment.durationSeconds * size2)), 0.0f, paint2);
                    } else {
                        canvas3.drawBitmap(this.fragment.frames.get(size2), 0.0f, (float) ((bitmap8.getHeight() / 2.0f) + (this.fragment.durationSeconds * size2)), paint2);
                    }
                }
                ImageView imageView2 = (ImageView) this.fragment.findCachedView(R.id.waterfallView);
                if (imageView2 != null) {
                    imageView2.setImageBitmap(bitmap8);
                }
            }
            // The composite has the frame's size: the frame is drawn first, then frameBitmap at
            // the origin; if allocating it throws, a half-size bitmap is used instead.
            if (this.fragment.isRecording) {
                Bitmap bitmap9 = this.fragment.frameBitmap;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                new Matrix().preScale(1.0f, -1.0f);
                Bitmap bitmap10;
                try {
                    bitmap10 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                } catch (Exception e3) {
                    bitmap10 = Bitmap.createBitmap(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getConfig());
                }
                Canvas canvas4 = new Canvas(bitmap10);
                canvas4.drawBitmap(bitmap, new Matrix(), null);
                Intrinsics.checkNotNull(bitmap9);
                canvas4.drawBitmap(bitmap9, 0.0f, 0.0f, null);
                FrameEncoder videoEncoder2 = this.fragment.encoder;
                if (videoEncoder2 != null) {
                    // Frames are queued only once the encoder has both a codec and a muxer;
                    // otherwise this frame is logged and dropped.
                    if (videoEncoder2.codec != null && videoEncoder2.muxer != null) {
                        Log.d(FrameEncoder.TAG, "Queueing frame");
                        videoEncoder2.frameQueue.add(bitmap10);
                        // Wake the encoder thread if it is waiting for a frame.
                        synchronized (videoEncoder2.lock) {
                            CountDownLatch frameLatch = videoEncoder2.latch;
                            if (frameLatch != null) {
                                // The latch is checked and released while the encoder's lock is
                                // held; a waiting latch with a count above zero is counted down
                                // once per queued frame.
                                if (frameLatch.getCount() > 0L) {
                                    CountDownLatch pendingLatch = videoEncoder2.latch;
                                    pendingLatch.countDown();
                                }
                            }
                        }
                    } else {
                        Log.d(FrameEncoder.TAG, "Failed to queue frame. Encoding not started");
                    }
                }
            }
            // The source bitmap is recycled only after the strip and the composite have been drawn
            // from it.
            bitmap.recycle();
            imageProxy.close();
            return;
        }
        imageProxy.close();
    }

}
