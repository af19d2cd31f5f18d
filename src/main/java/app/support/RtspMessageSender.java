/*
 * Creates and starts a named sender thread with its own Handler; close stops that thread and waits
 * for it to end.
 */
package app.support;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;
import java.io.OutputStream;

public final class RtspMessageSender implements Closeable {
    public final RtspMessageChannel connection;
    public final OutputStream outputStream;
    public final HandlerThread senderThread;
    public final Handler senderHandler;

    public RtspMessageSender(RtspMessageChannel connection, OutputStream outputStream) {
        this.connection = connection;
        this.outputStream = outputStream;
        this.senderThread = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender");
        this.senderThread.start();
        this.senderHandler = new Handler(this.senderThread.getLooper());
    }

    @Override
    public final void close() {
        // Quit is posted rather than called directly, so messages queued earlier on the handler
        // are handled before the looper stops.
        this.senderHandler.post(new Runnable() {
            public final void run() {
                RtspMessageSender.this.senderThread.quit();
            }
        });

        try {
            // Blocks the caller until the sender thread ends. If that wait is interrupted, the
            // sender thread is interrupted and close returns.
            this.senderThread.join();
        } catch (InterruptedException e) {
            this.senderThread.interrupt();
        }

    }
}
