package app.support;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Charsets;
import com.google.common.base.Joiner;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Handles RTSP messages being sent and received over a socket.
 */
public final class RtspMessageChannel implements Closeable {

    /**
     * The listener of this channel.
     */
    public final RtspMessageListener listener;
    public final Loader receiverLoader;

    /**
     * Data sources registered with this channel, keyed by an integer.
     */
    public final Map<Integer, RtpTcpDataSource> pendingRequests;

    public Socket socket;
    public RtspMessageSender sender;

    /**
     * The loader and the pending map are created here; socket and sender stay null until open.
     */
    public RtspMessageChannel(RtspMessageListener listener) {
        this.listener = listener;
        receiverLoader = new Loader("ExoPlayer:RtspMessageChannel:ReceiverLoader");
        pendingRequests = TextHelper.newSyncMap();
    }

    /**
     * Initializes a new instance using the opened {@code socket}.
     */
    public void open(Socket socket) throws IOException {
        this.socket = socket;
        sender = new RtspMessageSender(this, socket.getOutputStream());
        RtspReceiverLoadable loadable = new RtspReceiverLoadable(this, socket.getInputStream());
        // Reading of incoming messages starts on the loader as soon as open runs.
        receiverLoader.startLoading(loadable, new ChunkLoadCallback(this, null), 0);
    }

    /**
     * Queues a collection of lines as request message for sending.
     */
    public void send(List<String> message) {
        // Requires open to have run, else the null check below throws. Lines are joined with the
        // line separator, encoded as UTF-8 and posted to the sender's handler, so this returns
        // before writing.
        Assertions.checkStateNotNull(this.sender);
        RtspMessageSender sender = this.sender;
        Objects.requireNonNull(sender);
        byte[] bytes = Joiner.on(RtspMessages.LINE_SEPARATOR).join(message).getBytes(CHARSET);
        sender.senderHandler.post(new SendMessageTask(sender, bytes, message));
    }

    @Override
    public void close() throws IOException {
        // Repeat calls do nothing; closed is set in finally, so a failed close is never retried.
        // Sender, loader and socket close in that order.
        if (closed) {
            return;
        }

        try {
            if (sender != null) {
                sender.close();
            }

            receiverLoader.release(null);
            if (socket != null) {
                socket.close();
            }
        } finally {
            closed = true;
        }
    }

    /**
     * The encoding that should be used to read and write messages using this channel.
     */
    public static final Charset CHARSET = Charsets.UTF_8;

    /**
     * Volatile so a close on one thread is seen by others.
     */
    public volatile boolean closed;
}
