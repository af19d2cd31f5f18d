/*
 * Builds, sends and resends RTSP requests for an AdBase connection. createRequest stamps each
 * request with the next CSeq and an Authorization header when an authenticator is set. sendRequest
 * registers the request under its CSeq in pendingSeekPositions, serializes it to text lines, hands
 * the lines to the connection and remembers it as lastRequest. resendLastRequest rebuilds that
 * request with fresh headers, so sendRequest must have run first.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class RtspRequestSender {
    public int nextCseq;
    public RtspRequest lastRequest;
    public final AdBase mediaPlaybackService;

    public RtspRequestSender(AdBase adBase, ManifestRequest manifestRequest) {
        this.mediaPlaybackService = adBase;
    }

    public final RtspRequest createRequest(int method, @Nullable String sessionId, Map<String, String> additionalHeaders, Uri uri) {
        AdBase adBase = this.mediaPlaybackService;
        // Post-increment: the first request gets CSeq 0 and the next gets 1.
        RtspHeaderBuilder headerBuilder = new RtspHeaderBuilder(adBase.suggestionsRequestCode, sessionId, this.nextCseq++);
        AdBase adBase2 = this.mediaPlaybackService;
        if (adBase2.authenticator != null) {
            Assertions.checkStateNotNull(adBase2.authParams);
            try {
                AdBase adBase3 = this.mediaPlaybackService;
                headerBuilder.addHeader("Authorization", adBase3.authenticator.authenticate(adBase3.authParams, uri, method));
            } catch (ParserException e) {
                AdBase.logAuthParams(this.mediaPlaybackService, new RtspMediaSource.RtspPlaybackException(e));
            }
        }
        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            headerBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        // Requests built here always carry an empty body.
        return new RtspRequest(uri, method, headerBuilder.build(), "");
    }

    public final void sendRequest(RtspRequest request) {
        String header = request.headers.getHeader("CSeq");
        Objects.requireNonNull(header);
        int parseInt = Integer.parseInt(header);
        // Fails if a request with the same CSeq is still registered, so every CSeq in flight is
        // unique.
        Assertions.checkState(this.mediaPlaybackService.pendingSeekPositions.get(parseInt) == null);
        this.mediaPlaybackService.pendingSeekPositions.append(parseInt, request);
        Pattern pattern = WebVttPatterns.PATTERN;
        Assertions.checkArgument(request.headers.getHeader("CSeq") != null);
        ImmutableList.Builder builder = new ImmutableList.Builder();
        // The output is the request line, then one "name: value" line per header value, then a
        // blank line, then the body. For example: "OPTIONS uri RTSP/1.0", then "CSeq: 0", then "",
        // then "".
        builder.add(Util.formatInvariant("%s %s %s", WebVttPatterns.methodName(request.method), request.uri, "RTSP/1.0"));
        ImmutableListMultimap<String, String> multimap = request.headers.headers;
        for (String str : multimap.keySet()) {
            ImmutableList<String> immutableList = multimap.get(str);
            for (int i = 0; i < immutableList.size(); i++) {
                builder.add(Util.formatInvariant("%s: %s", str, immutableList.get(i)));
            }
        }
        builder.add("");
        builder.add(request.messageBody);
        ImmutableList<String> build = builder.build();
        AdBase.notifyHistoryUpdate(this.mediaPlaybackService, build);
        this.mediaPlaybackService.mediaBrowserConnector.setItemMediaId(build);
        this.lastRequest = request;
    }

    public void resendLastRequest() {
        // Throws if nothing has been sent yet.
        Assertions.checkStateNotNull(this.lastRequest);
        ImmutableListMultimap<String, String> multimap = this.lastRequest.headers.headers;
        HashMap<String, String> hashMap = new HashMap<>();
        for (String str : multimap.keySet()) {
            // These four headers are not copied. The new request gets a fresh CSeq, and
            // Authorization is recomputed when an authenticator is set. A header with several
            // values keeps only its last value.
            if (!str.equals("CSeq") && !str.equals("User-Agent") && !str.equals("Session") && !str.equals("Authorization")) {
                hashMap.put(str, (String) Iterables.getLast(multimap.get(str)));
            }
        }
        RtspRequest rtspRequest = this.lastRequest;
        sendRequest(createRequest(rtspRequest.method, this.mediaPlaybackService.sessionId, hashMap, rtspRequest.uri));
    }
}
