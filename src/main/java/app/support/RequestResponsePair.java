/*
 * Holds a Format as the request and a Timeline2 as the response, in final fields set once at
 * construction.
 */
package app.support;

import com.google.android.exoplayer2.Format;

public final class RequestResponsePair {
    public final Format request;
    public final Timeline2 response;

    public RequestResponsePair(Format format, Timeline2 timeline, TrackConfigHelper helper) {
        this.request = format;
        this.response = timeline;
    }

}
