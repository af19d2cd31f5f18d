/*
 * Empty marker interface, annotated to run on a worker thread.
 */
package app.support;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BackgroundTask {

}
