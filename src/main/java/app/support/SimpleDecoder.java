/*
 * Decodes subtitles on a dedicated thread started in the constructor, using fixed pools of two
 * input and two output buffers. The caller dequeues a free input buffer, fills it and queues it.
 * The decode loop waits on the shared lock until an input is queued and an output is free, decodes
 * outside the lock, and then queues or drops the output. The caller takes decoded outputs and
 * returns them through releaseOutputBuffer. Shared fields are read and written under the lock
 * object, and an error stored by the decode loop is rethrown from the caller's next dequeue or
 * queue call.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Objects;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.SimpleSubtitleOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Base class for {@link SubtitleDecoder} implementations that decode on their own thread.
 */
public abstract class SimpleDecoder implements SubtitleDecoder, Decoder {

  /**
   * The monitor for the fields below; the decode loop waits on it, and callers notify it when work
   * becomes possible.
   */
  public final Object lock;
  public final ArrayDeque<DecoderInputBuffer> queuedInputBuffers;
  public final ArrayDeque<OutputBuffer> queuedOutputBuffers;
  /**
   * A stack of free input buffers; only the first availableInputBufferCount slots hold valid
   * entries.
   */
  public final DecoderInputBuffer[] availableInputBuffers;
  public final OutputBuffer[] availableOutputBuffers;
  public final Thread decodeThread;

  /**
   * Top-of-stack indexes for the two free-buffer arrays: popping uses --count and pushing uses
   * count++.
   */
  public int availableInputBufferCount;
  public int availableOutputBufferCount;
  /**
   * The input buffer handed out by dequeueInputBuffer and not yet queued; at most one is out at a
   * time.
   */
  @Nullable public DecoderInputBuffer inputBuffer;
  @Nullable public DecoderException error;

  /**
   * Set by flush and consumed by the decode loop, which passes it as the reset flag for the next
   * decode and drops any output finished while it is set.
   */
  public boolean flushed;
  public boolean released;
  /**
   * Counts consecutive decode-only outputs dropped since the last kept output or flush.
   */
  public int skippedOutputBuffers;

  public SimpleDecoder(String threadName) {
    lock = new Object();
    queuedInputBuffers = new ArrayDeque<>();
    queuedOutputBuffers = new ArrayDeque<>();
    availableInputBuffers = new SubtitleInputBuffer[2];
    availableInputBufferCount = 2;
    for (int i = 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i] = new SubtitleInputBuffer();
    }
    availableOutputBuffers = new SubtitleOutputBuffer[2];
    availableOutputBufferCount = 2;
    for (int i = 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i] = new SimpleSubtitleOutputBuffer(this);
    }
    decodeThread =
        new DecoderThread(this, "ExoPlayer:SimpleDecoder");
    decodeThread.start();
    Assertions.checkState(
        availableInputBufferCount == availableInputBuffers.length);
    for (DecoderInputBuffer inputBuffer : availableInputBuffers) {
      inputBuffer.i(1024);
    }
  }

  @Override
  public void setPositionUs(long positionUs) { }

  @Override
  public DecoderInputBuffer dequeueInputBuffer() {
    synchronized (lock) {
      maybeThrowException();
      // Only one input buffer may be out at a time, so a second dequeue before queueInputBuffer
      // fails this check.
      Assertions.checkState(inputBuffer == null);
      // Returns null when both input buffers are queued or still being decoded.
      if (availableInputBufferCount == 0) {
        return null;
      } else {
        // Pops the top of the free stack: a count of 2 hands out slot 1 and leaves the count at 1.
        DecoderInputBuffer inputBuffer = availableInputBuffers[--availableInputBufferCount];
        this.inputBuffer = inputBuffer;
        return inputBuffer;
      }
    }
  }

  @Override
  @Nullable
  public OutputBuffer dequeueOutputBuffer() {
    synchronized (lock) {
      maybeThrowException();
      // Null only means no decoded output is ready yet.
      if (queuedOutputBuffers.isEmpty()) {
        return null;
      }
      return queuedOutputBuffers.removeFirst();
    }
  }

  @Override
  public void queueInputBuffer(Object o) {
    DecoderInputBuffer inputBuffer = (DecoderInputBuffer) o;
    synchronized (lock) {
      maybeThrowException();
      // Only the buffer most recently dequeued may be queued back.
      Assertions.checkArgument(inputBuffer == this.inputBuffer);
      queuedInputBuffers.addLast(inputBuffer);
      // Wakes the decode loop only if an output buffer is also free.
      maybeNotifyDecodeLoop();
      this.inputBuffer = null;
    }
  }

  /** Flushes the decoder. */
  @Override
  public final void flush() {
    synchronized (lock) {
      // Makes the decode loop reset on its next buffer and drop the output of the buffer it is
      // decoding now.
      flushed = true;
      skippedOutputBuffers = 0;
      // Returns the held-out and queued inputs to the free stack; a buffer currently being decoded
      // comes back when its decode finishes.
      if (inputBuffer != null) {
        releaseInputBufferInternal(inputBuffer);
        inputBuffer = null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        releaseInputBufferInternal(queuedInputBuffers.removeFirst());
      }
      while (!queuedOutputBuffers.isEmpty()) {
        queuedOutputBuffers.removeFirst().release();
      }
    }
  }

  /** Releases the decoder and waits for the decode thread to finish. */
  @Override
  public void release() {
    synchronized (lock) {
      released = true;
      lock.notify();
    }
    try {
      // Blocks until the decode thread ends; if interrupted, restores the interrupt flag and stops
      // waiting.
      decodeThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Decodes queued buffers until the decoder is released or fails. */
  public final void runDecodeLoop() {
    try {
      // Loops until decodeNextBuffer returns false, which happens on release or after a decode
      // error is stored.
      while (decodeNextBuffer()) {}
    } catch (InterruptedException e) {
      // An interrupt during the wait becomes an unchecked exception on the decode thread.
      throw new IllegalStateException(e);
    }
  }

  public final void maybeNotifyDecodeLoop() {
    if (canDecodeBuffer()) {
      lock.notify();
    }
  }

  public final boolean canDecodeBuffer() {
    // Needs both a queued input and a free output; either one alone leaves the loop waiting.
    return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
  }

  public final boolean decodeNextBuffer() throws InterruptedException {
    DecoderInputBuffer inputBuffer;
    OutputBuffer outputBuffer;
    boolean resetDecoder;
    synchronized (lock) {
      // Waiting in a loop means a wake-up with no work, or a spurious one, simply waits again.
      while (!released && !canDecodeBuffer()) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      inputBuffer = queuedInputBuffers.removeFirst();
      outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
      // Reads and clears the flush flag under the lock, so a flush made before this point resets
      // the decoder for this buffer.
      resetDecoder = flushed;
      flushed = false;
    }

    if (inputBuffer.f()) {
      outputBuffer.addFlag(4);
    } else {
      if (inputBuffer.e()) {
        outputBuffer.addFlag(Integer.MIN_VALUE);
      }
      if (inputBuffer.c(
          134217728)) {
        outputBuffer.addFlag(134217728);
      }
      @Nullable DecoderException exception;
      try {
        // Runs without the lock, so callers can dequeue and queue while a subtitle is being
        // decoded.
        exception = decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        // Runtime errors and out-of-memory are wrapped as well, so every decode failure takes the
        // stored-error path.
        exception = new SubtitleDecoderException("Unexpected decode error", e);
      } catch (OutOfMemoryError e) {
        exception = new SubtitleDecoderException("Unexpected decode error", e);
      }
      if (exception != null) {
        synchronized (lock) {
          // Once stored, the error is thrown to the caller; the loop stops, and this input and
          // output are not pushed back.
          error = exception;
        }
        return false;
      }
    }

    synchronized (lock) {
      // A flush during decoding makes this output stale, so it is dropped.
      if (flushed) {
        outputBuffer.release();
      } else if (outputBuffer.isDecodeOnly()) {
        // Decode-only outputs are counted and released instead of being delivered.
        skippedOutputBuffers++;
        outputBuffer.release();
      } else {
        skippedOutputBuffers = 0;
        queuedOutputBuffers.addLast(outputBuffer);
      }
      // The input goes back to the free stack whether its output was kept or dropped.
      releaseInputBufferInternal(inputBuffer);
    }

    return true;
  }

  public final void maybeThrowException() {
    DecoderException error = this.error;
    if (error != null) {
      // The error is never cleared, so every later caller-side call throws it again.
      throw sneakyThrow(error);
    }
  }

  public final void releaseInputBufferInternal(DecoderInputBuffer inputBuffer) {
    inputBuffer.b();
    // Pushes onto the free stack; callers must already hold the lock.
    availableInputBuffers[availableInputBufferCount++] = inputBuffer;
  }

  /**
   * Releases the output buffer and makes it available to the decoder for reuse.
   */
  public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
    synchronized (lock) {
      outputBuffer.clear();
      // Pushes the output back and wakes the decode loop if an input was waiting for a free
      // output.
      availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
      maybeNotifyDecodeLoop();
    }
  }

  /**
   * Subclasses parse the first size bytes of the array; reset is true for the first buffer decoded
   * after a flush.
   */
  public abstract SubtitleSource decodeSubtitle(byte[] data, int size, boolean reset) throws SubtitleDecoderException;

  /**
   * Decodes a single subtitle.
   *
   * @return A decoder exception if decoding failed, or null if decoding was successful.
   */
  @Nullable
  public DecoderException decode(
      DecoderInputBuffer inputBuffer, OutputBuffer outputBuffer, boolean bufferResetRequired) {
    SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
    SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
    SubtitleDecoderException exception;
    try {
      ByteBuffer data = subtitleInputBuffer.data;
      // A missing data buffer throws NullPointerException, which the decode loop wraps as an
      // unexpected decode error.
      Objects.requireNonNull(data);
      // Reads the backing array up to its limit, so the data must start at array offset 0.
      SubtitleSource subtitle = decodeSubtitle(data.array(), data.limit(), bufferResetRequired);
      subtitleOutputBuffer.setContent(subtitleInputBuffer.timeUs, subtitle, subtitleInputBuffer.subsampleOffsetUs);
      // Clear the decode-only flag.
      ((Buffer) subtitleOutputBuffer).flags &= 0x7fffffff;
      exception = null;
    } catch (SubtitleDecoderException e) {
      exception = e;
    }
    return exception;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged and the
    // declared RuntimeException is never actually returned.
    throw (T) thrown;
  }
}
