package app.support;

/**
 * Immutable pair of a track format and its timeline, both set once.
 */
public final class RequestResponsePair {
    public final TrackFormat request;
    public final Timeline2 response;

    public RequestResponsePair(TrackFormat format, Timeline2 timeline, TrackConfigHelper helper) {
        this.request = format;
        this.response = timeline;
    }

}
