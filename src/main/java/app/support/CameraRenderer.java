/*
 * OpenGL ES 2 renderer for a GLSurfaceView that draws only when a render is requested.
 * onSurfaceCreated makes the external camera texture, its SurfaceTexture and two shader programs,
 * then posts the SurfaceTexture to recordingCallback on the main thread. onSurfaceChanged makes a
 * texture the size of the view and a framebuffer that renders into it. Each onDrawFrame latches
 * the newest camera frame and extends the frozen texture up to the current scan position. It then
 * draws the screen, reads it back as a bitmap when asked, and draws the same picture again into
 * the encoder's window surface if one is set.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera with the time-warp scan. A line crosses the picture over the CaptureState's
 * durationMs, top to bottom (vertical mode) or left to right (horizontal mode); what it has passed
 * is copied once into the frozen texture and shown from there, so that part of the picture stops
 * while the rest stays live. Each frame is also drawn into the video encoder's surface while
 * recording.
 */
public class CameraRenderer implements GLSurfaceView.Renderer {
    /**
     * Half the line's thickness as a fraction of the picture, since the shader paints where the
     * distance to uScan is below uLine: 0.004 gives a band 0.008 wide, about 15 rows on a 1920-row
     * view.
     */
    public static final float LINE_WIDTH = 0.004F;

    /**
     * vCamCoord passes through the SurfaceTexture transform to sample the camera; vCoord is the
     * raw 0..1 quad coordinate, used for the frozen texture and for measuring the scan position.
     */
    public static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vCamCoord;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vCamCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "  vCoord = aTexCoord.xy;\n"
            + "}\n";

    /** Copies the live camera picture (into the frozen texture, inside the strip the line crossed). */
    public static final String COPY_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES uCamera;\n"
            + "varying vec2 vCamCoord;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uCamera, vCamCoord);\n"
            + "}\n";

    /** Frozen picture behind the line, live picture ahead of it, and the line itself. */
    public static final String SCAN_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES uCamera;\n"
            + "uniform sampler2D uFrozen;\n"
            + "uniform float uScan;\n"
            + "uniform float uVertical;\n"
            + "uniform float uLine;\n"
            + "varying vec2 vCamCoord;\n"
            + "varying vec2 vCoord;\n"
            + "void main() {\n"
            + "  float along = uVertical > 0.5 ? 1.0 - vCoord.y : vCoord.x;\n"
            + "  vec4 color = along < uScan ? texture2D(uFrozen, vCoord) : texture2D(uCamera, vCamCoord);\n"
            + "  if (uScan > 0.0 && uScan < 1.0 && abs(along - uScan) < uLine) {\n"
            + "    color = vec4(0.0, 0.9, 1.0, 1.0);\n"
            + "  }\n"
            + "  gl_FragColor = color;\n"
            + "}\n";

    /**
     * Four vertices for a triangle strip, each holding x, y and then s, t; t is 0 at the bottom,
     * so in vertical mode the scan shader's value along = 1 - t is 0 at the top.
     */
    public static final float[] QUAD = {
            // x, y, s, t
            -1.0F, -1.0F, 0.0F, 0.0F,
            1.0F, -1.0F, 1.0F, 0.0F,
            -1.0F, 1.0F, 0.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F,
    };

    public final GLSurfaceView glSurfaceView;
    public PreviewCallbackAdapter recordingCallback;
    public RenderCallback recordCallback;
    /**
     * Read once per frame; null is drawn as scan position 0 in vertical mode.
     */
    public CaptureState captureState;
    /** How far the frozen texture has been filled, as a fraction of the picture. */
    public float frozenPosition;
    public SurfaceTexture surfaceTexture;
    public int cameraTexture;
    public final float[] textureMatrix = new float[16];
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * One-element arrays to suit the glGen and glDelete calls; 0 means not allocated, which
     * deleteFrozen checks.
     */
    public final int[] frameBuffer = new int[1];
    public final int[] frozenTexture = new int[1];
    public int copyProgram;
    public int scanProgram;
    public final FloatBuffer quad;
    /**
     * Cleared by the next drawn frame, which reads the screen back once.
     */
    public volatile boolean screenshotRequested;
    public volatile Surface encoderSurface;
    public volatile int encoderWidth;
    public volatile int encoderHeight;
    /**
     * The Surface that encoderEglSurface was made for; it is used only on the GL thread and
     * compared with encoderSurface each frame to notice a change.
     */
    public Surface boundEncoderSurface;
    public EGLSurface encoderEglSurface = EGL14.EGL_NO_SURFACE;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraRenderer(GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
        // Four bytes per float, in a direct buffer with native order, as glVertexAttribPointer
        // needs for client-side data.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
        // The client version and config chooser must be set before setRenderer; 8 bits for each of
        // RGBA, with no depth or stencil buffer.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        glSurfaceView.setRenderer(this);
        // Frames are drawn only after requestRender.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /** The video encoder's input; null stops drawing into it. Read on the GL thread each frame. */
    public void setEncoderSurface(Surface surface, int width, int height) {
        // The size is written before the volatile surface, and drawToEncoder reads the surface
        // first, so a thread that sees the new surface also sees its size.
        encoderWidth = width;
        encoderHeight = height;
        encoderSurface = surface;
        // Requests a frame so that the change is picked up even if no camera frame arrives.
        glSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, javax.microedition.khronos.egl.EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        cameraTexture = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        setFilters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        surfaceTexture = new SurfaceTexture(cameraTexture);
        copyProgram = buildProgram(VERTEX_SHADER, COPY_SHADER);
        scanProgram = buildProgram(VERTEX_SHADER, SCAN_SHADER);
        frozenPosition = 0.0F;
        // The SurfaceTexture is captured now so the main thread receives this one;
        // recordingCallback itself is read again when the runnable runs.
        final SurfaceTexture texture = surfaceTexture;
        if (recordingCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    recordingCallback.onSurfaceTextureCreated(texture);
                }
            });
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // Deleting first keeps a resize from leaking the old texture and framebuffer.
        deleteFrozen();
        GLES20.glGenTextures(1, frozenTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frozenTexture[0]);
        setFilters(GLES20.GL_TEXTURE_2D);
        // Null data allocates storage with no content; it is filled only through freezeStrip.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                frozenTexture[0], 0);
        // Unbinding makes later draws go to the window again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The new texture is empty, so freezing starts again from position 0.
        frozenPosition = 0.0F;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Before onSurfaceCreated, or after release, there is no camera texture to draw.
        if (surfaceTexture == null) {
            return;
        }
        // updateTexImage latches the newest camera frame; getTransformMatrix must follow it
        // because the matrix belongs to the latched frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureMatrix);

        CaptureState state = captureState;
        float scan = state != null ? state.scanPosition() : 0.0F;
        boolean vertical = state == null || state.mode == CaptureState.MODE_VERTICAL;
        // For example, frozenPosition 0.8 and a scan at 0.05 means a new pass. The position resets
        // to 0, then the strip from 0 to 0.05 is frozen. Stale content further on is never shown,
        // because the shader uses the frozen texture only where along < uScan.
        if (scan < frozenPosition) {
            // A new scan: nothing is frozen yet.
            frozenPosition = 0.0F;
        }
        // Only the band passed since the last frame is copied, so each part of the picture keeps
        // the camera frame that was current when the line crossed it.
        if (scan > frozenPosition) {
            freezeStrip(frozenPosition, scan, vertical);
            frozenPosition = scan;
        }

        // Back to the window's full size, since the encoder draw uses its own viewport.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        drawScan(scan, vertical);

        // The read happens before the encoder draw, while the window surface is current and still
        // holds this frame; the flag is cleared first.
        if (screenshotRequested) {
            screenshotRequested = false;
            Bitmap bitmap = readBitmap(surfaceWidth, surfaceHeight);
            if (recordingCallback != null) {
                recordingCallback.onBitmapCaptured(bitmap);
            }
        }
        drawToEncoder(scan, vertical);
        if (recordCallback != null) {
            recordCallback.onFrameDrawn();
        }
    }

    /** Copies the live picture into the frozen texture between the two line positions. */
    public void freezeStrip(float from, float to, boolean vertical) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        if (vertical) {
            // The line moves down; GL rows count from the bottom.
            int top = (int) Math.ceil((1.0F - from) * surfaceHeight);
            int bottom = (int) Math.floor((1.0F - to) * surfaceHeight);
            GLES20.glScissor(0, bottom, surfaceWidth, top - bottom);
        } else {
            // For a width of 1080 and a band from 0.1 to 0.12, left is 108 and right is
            // ceil(129.6) = 130, giving 22 columns.
            int left = (int) Math.floor(from * surfaceWidth);
            int right = (int) Math.ceil(to * surfaceWidth);
            GLES20.glScissor(left, 0, right - left, surfaceHeight);
        }
        GLES20.glUseProgram(copyProgram);
        bindCamera(copyProgram);
        drawQuad(copyProgram);
        // Scissor and framebuffer are reset so the following screen draw is neither clipped nor
        // redirected.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void drawScan(float scan, boolean vertical) {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(scanProgram);
        bindCamera(scanProgram);
        // The camera sits on unit 0 from bindCamera and the frozen texture on unit 1, so the two
        // samplers read different units.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frozenTexture[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(scanProgram, "uFrozen"), 1);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(scanProgram, "uScan"), scan);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(scanProgram, "uVertical"), vertical ? 1.0F : 0.0F);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(scanProgram, "uLine"), LINE_WIDTH);
        drawQuad(scanProgram);
    }

    public void bindCamera(int program) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uCamera"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, textureMatrix, 0);
    }

    public void drawQuad(int program) {
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        quad.position(0);
        // The stride is 16 bytes, or four floats per vertex; the position starts at float 0 and
        // the texture coordinate at float 2, chosen by moving the buffer position.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /**
     * Draws the same picture into the encoder's surface, through a window surface made on this
     * thread's display and context, stamped with the camera frame's time.
     */
    public void drawToEncoder(float scan, boolean vertical) {
        Surface surface = encoderSurface;
        // Compared by reference: a new Surface, or null, drops the old EGL surface before anything
        // else.
        if (surface != boundEncoderSurface) {
            releaseEncoderSurface();
            boundEncoderSurface = surface;
            if (surface != null) {
                // Uses the display current on this GL thread; EGL_RECORDABLE_ANDROID asks for a
                // config that a video encoder can take as input.
                EGLDisplay display = EGL14.eglGetCurrentDisplay();
                int[] attributes = {
                        EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] count = new int[1];
                EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
                encoderEglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface,
                        new int[]{EGL14.EGL_NONE}, 0);
            }
        }
        // encoderEglSurface stays EGL_NO_SURFACE when creation fails, and then nothing is drawn to
        // the encoder.
        if (surface == null || encoderEglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        EGLDisplay display = EGL14.eglGetCurrentDisplay();
        EGLContext context = EGL14.eglGetCurrentContext();
        // The current draw and read surfaces are saved so the window can be made current again
        // afterwards.
        EGLSurface draw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface read = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        EGL14.eglMakeCurrent(display, encoderEglSurface, encoderEglSurface, context);
        GLES20.glViewport(0, 0, encoderWidth, encoderHeight);
        drawScan(scan, vertical);
        // The encoder frame carries the camera frame's timestamp in nanoseconds, not the time of
        // drawing.
        EGLExt.eglPresentationTimeANDROID(display, encoderEglSurface, surfaceTexture.getTimestamp());
        EGL14.eglSwapBuffers(display, encoderEglSurface);
        // Restoring the window surface lets GLSurfaceView's swap after onDrawFrame present the
        // screen picture.
        EGL14.eglMakeCurrent(display, draw, read, context);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
    }

    public void releaseEncoderSurface() {
        if (encoderEglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(EGL14.eglGetCurrentDisplay(), encoderEglSurface);
            encoderEglSurface = EGL14.EGL_NO_SURFACE;
        }
        // With the field cleared, a later frame that still has encoderSurface set makes a new EGL
        // surface for it.
        boundEncoderSurface = null;
    }

    /** Reads the drawn picture; GL rows run bottom-up and its bytes are RGBA. */
    public Bitmap readBitmap(int width, int height) {
        // Four bytes per pixel, so a 1080 by 1920 view needs 8,294,400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap upsideDown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bytes are copied as they are; ARGB_8888 is laid out in memory as RGBA bytes, which
        // matches glReadPixels output.
        upsideDown.copyPixelsFromBuffer(pixels);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // A vertical flip turns the bottom-up GL rows into top-down bitmap rows.
        flip.preScale(1.0F, -1.0F);
        Bitmap bitmap = Bitmap.createBitmap(upsideDown, 0, 0, width, height, flip, false);
        upsideDown.recycle();
        return bitmap;
    }

    /**
     * Must run on the GL thread with its context current; each step is guarded by a zero or null
     * check, so calling it twice is harmless.
     */
    public void release() {
        releaseEncoderSurface();
        deleteFrozen();
        if (copyProgram != 0) {
            GLES20.glDeleteProgram(copyProgram);
            copyProgram = 0;
        }
        if (scanProgram != 0) {
            GLES20.glDeleteProgram(scanProgram);
            scanProgram = 0;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (cameraTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{cameraTexture}, 0);
            cameraTexture = 0;
        }
    }

    public void deleteFrozen() {
        if (frameBuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            frameBuffer[0] = 0;
        }
        if (frozenTexture[0] != 0) {
            GLES20.glDeleteTextures(1, frozenTexture, 0);
            frozenTexture[0] = 0;
        }
    }

    /**
     * Linear filtering with clamp-to-edge wrapping; external OES textures accept only
     * clamp-to-edge.
     */
    public static void setFilters(int target) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Throws a RuntimeException with the link log if linking fails; after a successful link the
     * shaders are flagged for deletion and freed along with the program.
     */
    public static int buildProgram(String vertexSource, String fragmentSource) {
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 is GL_FALSE; the shader is deleted and the compile log goes into the
        // exception.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }
}
