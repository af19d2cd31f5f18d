/*
 * Runnable that writes one byte array to an RTSP sender's output stream. If the write fails, the
 * connection's listener gets onSendingFailed with the listener list and the exception. If the
 * connection is already closed, the failure is swallowed.
 */
package app.support;

import java.util.List;
import java.util.Objects;

public final class ByteWriteTask implements Runnable {
    public final byte[] data;
    public final List listeners;
    public final RtspMessageSender writer;

    public ByteWriteTask(RtspMessageSender rtspMessageSender, byte[] bArr, List list) {
        this.writer = rtspMessageSender;
        this.data = bArr;
        this.listeners = list;
    }

    @Override
    public final void run() {
        RtspMessageSender rtspMessageSender = this.writer;
        byte[] data = this.data;
        Objects.requireNonNull(rtspMessageSender);
        try {
            rtspMessageSender.outputStream.write(data);
        } catch (Exception e) {
            if (!rtspMessageSender.connection.closed) {
                Objects.requireNonNull(rtspMessageSender.connection.listener).onSendingFailed(this.listeners, e);
            }
        }
    }
}
