/*
 * Value holder for one RTSP request: the target uri, an int method code, a header message and a
 * text body.
 */
package app.support;

import android.net.Uri;

public final class RtspRequest {
    public final RtspMessage headers;
    public final String messageBody;
    public final int method;
    public final Uri uri;

    public RtspRequest(Uri uri, int method, RtspMessage headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.messageBody = body;
    }
}
