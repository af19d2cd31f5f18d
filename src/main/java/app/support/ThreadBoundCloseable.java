/*
 * Closeable whose methods are annotated to run on a worker thread.
 */
package app.support;

import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread
public interface ThreadBoundCloseable extends Closeable {}
