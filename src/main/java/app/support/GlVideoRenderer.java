/*
 * Draws video frames from a SurfaceTexture with OpenGL ES 2 into an on-demand GLSurfaceView.
 * onFrameAvailable counts frames and requests a render. On the GL thread onDrawFrame runs queued
 * actions, and renderFrame latches pending frames and draws the external texture into an offscreen
 * framebuffer, passing through a second framebuffer when an overlay drawer is set. The result is
 * copied to the screen and optionally read back as a bitmap. onSurfaceCreated must run first
 * because it creates the framebuffers, drawers and texture, and onSurfaceChanged sizes them.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.util.Size;

import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for an OpenGL video frame
 */
public class GlVideoRenderer implements SurfaceTexture.OnFrameAvailableListener,
        GLSurfaceView.Renderer {
    public final GLSurfaceView glView;
    public PreviewCallbackAdapter bitmapListener;
    public RenderCallback textureFilter;
    /**
     * Set when an overlay drawer exists at surface creation; renderFrame sets the overlay up once
     * on the GL thread and clears it.
     */
    public boolean overlayPending;
    public GlFramebuffer frameBuffer;
    public GlFramebuffer secondaryFrameBuffer;
    public SurfaceTextureHolder surfaceTextureHolder;
    public ExternalTextureDrawer oesDrawer;
    public TextureDrawer backgroundDrawer;
    public TextureDrawer overlayDrawer;
    public BitrateCalculator postRenderer;
    /**
     * One-shot request, cleared when onDrawFrame hands the captured bitmap to bitmapListener.
     */
    public boolean screenshotRequested = false;
    /**
     * Work for the GL thread, drained under the queue's lock before each frame.
     */
    public final Queue<Runnable> pendingActions = new LinkedList<>();
    public int textureId;
    public int rotation = 0;
    public float scale = 1.0F;
    /**
     * lastScale is the scale currently applied in modelMatrix; renderFrame swaps it for
     * targetScale when they differ.
     */
    public float lastScale = 1.0F;
    public float targetScale = 1.0F;
    public float[] modelMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] textureMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public final Handler handler = new Handler();
    /**
     * Guarded by this: framesAvailable counts signalled frames and texturesUpdated counts latched
     * ones, so their gap is the number still to latch.
     */
    public int texturesUpdated = 0;
    public int framesAvailable = 0;
    public Size videoSize;

    /**
     * @param view A view to render the OpenGL video frames to
     */
    public GlVideoRenderer(GLSurfaceView view) {
        glView = view;
        // Config and context factory are set before setRenderer, as GLSurfaceView requires; in
        // when-dirty mode frames are drawn only after requestRender.
        glView.setEGLConfigChooser(new EglConfigChooser(false));
        glView.setEGLContextFactory(new EglContextFactory());
        glView.setRenderer(this);
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        Matrix.setIdentityM(textureMatrix, 0);
    }

    /**
     * Reads the current pixels into a bitmap, swapping the red and blue channels
     * and flipping the rows from OpenGL order.
     *
     * @param w    Width of the bitmap
     * @param h    Height of the bitmap
     * @param gl10 The OpenGL interface to read from
     * @return The bitmap, or null if reading the pixels failed
     */
    public final Bitmap captureBitmap(int w, int h, GL10 gl10) {
        Bitmap bmp = null;

        int[] pixel = new int[w * h];
        int[] bitmapSource = new int[w * h];

        IntBuffer intBuffer = IntBuffer.wrap(pixel);
        intBuffer.position(0);

        try {
            gl10.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
            int offset1, offset2;
            for (int i = 0; i < h; i++) {
                offset1 = i * w;
                // GL rows start at the bottom, so row i lands at row h-i-1; with h=4, row 0
                // becomes row 3.
                offset2 = (h - i - 1) * w;
                for (int j = 0; j < w; j++) {
                    int texturePixel = pixel[offset1 + j];
                    // Swaps the bytes at bits 0-7 and 16-23 and keeps the rest, so 0xFF332211
                    // becomes 0xFF112233.
                    int blue = (texturePixel >> 16) & 0xff;
                    int red = (texturePixel << 16) & 0x00ff0000;
                    int pixelColor = (texturePixel & 0xff00ff00) | red | blue;
                    bitmapSource[offset2 + j] = pixelColor;
                }
            }
            bmp = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
        } catch (GLException e) {
        }

        return bmp;
    }

    public void renderFrame(GlFramebuffer fbo) {
        // Undoes the old scale, then applies the new one; going from 2 to 3 scales by 0.5, then by
        // 3.
        if (lastScale != targetScale) {
            Matrix.scaleM(modelMatrix, 0, 1.0F / lastScale, 1.0F / lastScale, 1.0F);
            lastScale = targetScale;
            Matrix.scaleM(modelMatrix, 0, lastScale, lastScale, 1.0F);
        }

        synchronized (this) {
            // Each signalled frame is latched in order so the SurfaceTexture queue is drained;
            // only the last frame's transform remains in textureMatrix.
            if (texturesUpdated != framesAvailable) {
                while (texturesUpdated != framesAvailable) {
                    surfaceTextureHolder.surfaceTexture.updateTexImage();
                    surfaceTextureHolder.surfaceTexture.getTransformMatrix(textureMatrix);
                    ++texturesUpdated;
                }
            }
        }

        // Overlay setup needs the current fbo size, so it runs here on the GL thread.
        if (overlayPending) {
            if (overlayDrawer != null) {
                overlayDrawer.setup();
                overlayDrawer.setFrameSize(fbo.width, fbo.height);
            }
            overlayPending = false;
        }

        // With an overlay, the video is drawn into the secondary framebuffer and then composited
        // into fbo; otherwise it goes straight into fbo, which the caller must already have bound.
        if (overlayDrawer != null)
            secondaryFrameBuffer.bind();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // mvp = projection × view × model, built in two steps that reuse mvpMatrix.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
        oesDrawer.draw(textureId, mvpMatrix, textureMatrix, scale);

        if (overlayDrawer != null) {
            fbo.bind();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            overlayDrawer.draw(secondaryFrameBuffer.texture, fbo);
        }

        synchronized (this) {
            if (postRenderer != null)
                postRenderer.onFrameDrawn(textureId, textureMatrix, mvpMatrix, scale);
        }
    }

    @Override
    public void finalize() {
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        // Actions run on the GL thread while the queue lock is held; code that synchronizes on the
        // queue to enqueue waits until draining ends.
        synchronized (pendingActions) {
            while (!pendingActions.isEmpty()) {
                pendingActions.poll().run();
            }
        }
        try {
            // Draws offscreen first, then binds framebuffer 0 (the screen) and lets
            // backgroundDrawer copy the offscreen texture onto it.
            frameBuffer.bind();
            renderFrame(frameBuffer);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            backgroundDrawer.draw(frameBuffer.texture, null);

            // Pixels are read from the screen framebuffer after the copy, using frameBuffer's
            // size.
            if (screenshotRequested && bitmapListener != null) {
                screenshotRequested = false;
                bitmapListener.onBitmapCaptured(captureBitmap(frameBuffer.width, frameBuffer.height, gl10));
            }
        }
        catch (Exception ex) {
            // A failure skips the rest of this frame and is only logged; the next render tries
            // again.
            ex.printStackTrace();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Called on the SurfaceTexture's signalling thread; the lock pairs with the counter loop
        // in renderFrame.
        synchronized (this) {
            ++framesAvailable;
        }
        glView.requestRender();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        frameBuffer.setSize(width, height);
        backgroundDrawer.setFrameSize(width, height);
        secondaryFrameBuffer.setSize(width, height);
        if (overlayDrawer != null)
            overlayDrawer.setFrameSize(width, height);

        // The frustum spans ±ratio by ±1 at near plane 5, and the camera at z=5 puts the z=0 video
        // plane exactly there. For 1080x1920, ratio is 0.5625.
        float ratio = (float) width / (float) height;
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1.0f, 1.0f, 5.0f, 7.0f);
        GLES20.glViewport(0, 0, frameBuffer.width, frameBuffer.height);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Runs for each new GL context, so every GL object is recreated here.
        frameBuffer = new GlFramebuffer();
        backgroundDrawer = new TextureDrawer();
        backgroundDrawer.setup();

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // The SurfaceTexture wraps the new external texture and reports frames to
        // onFrameAvailable.
        surfaceTextureHolder = new SurfaceTextureHolder(textureId);
        surfaceTextureHolder.frameAvailableListener = this;
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GlUtils.setupTextureFilters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_LINEAR, GLES20.GL_NEAREST);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        secondaryFrameBuffer = new GlFramebuffer();
        oesDrawer = new ExternalTextureDrawer(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        oesDrawer.setup();
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 5, 0f, 0f, 0f, 0f, 1f, 0f);
        if (overlayDrawer != null)
            overlayPending = true;

        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, textures, 0);
        // The handler belongs to the constructing thread, so the ready notice runs there, not on
        // the GL thread.
        handler.post(new RendererReadyRunnable(this));
    }
}
