/*
 * A response value that adds stream details to a TaggedValue's code and message: channel count,
 * duration, bitrate, offset, flags, MIME type, timestamp and an InputStream. The stream is kept as
 * given, so whoever reads the response must read and close it.
 */
package app.support;

import java.io.InputStream;

public final class StreamResponse extends TaggedValue {
    public final int channels;
    public final long duration;
    public final int bitrate;
    public final long offset;
    public final int flags;
    public final String mimeType;
    public final long timestamp;
    public final InputStream stream;

    public StreamResponse(int code, String message, int channels, long duration, int bitrate,
                          long offset, int flags, String mimeType, long timestamp,
                          InputStream stream) {
        super(code, message);
        this.channels = channels;
        this.duration = duration;
        this.bitrate = bitrate;
        this.offset = offset;
        this.flags = flags;
        this.mimeType = mimeType;
        this.timestamp = timestamp;
        this.stream = stream;
    }

}
