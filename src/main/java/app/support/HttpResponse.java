/*
 * Immutable HTTP response built by its nested Builder, which can also copy an existing response
 * for editing. build checks that request, protocol, a non-negative code and a message are set. The
 * constructor then copies every field and turns the header builder into Headers. A response may
 * link to the network, cache and prior responses it came from, and closing it closes its body.
 */
package app.support;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    public final Request request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange exchange;
    /**
     * Filled lazily by getCacheControl; volatile so a value stored by one thread is visible to
     * others.
     */
    public volatile CacheControl cacheControl;

    public HttpResponse(Builder builder) {
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.handshake = builder.handshake;
        this.headers = new Headers(builder.headersBuilder);
        this.body = builder.body;
        this.networkResponse = builder.networkResponse;
        this.cacheResponse = builder.cacheResponse;
        this.priorResponse = builder.priorResponse;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
        this.exchange = builder.exchange;
    }

    /**
     * Codes 200 through 299 count as success: 204 passes, 304 does not.
     */
    public boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }

    public int getCode() {
        return code;
    }

    public Headers getHeaders() {
        return headers;
    }

    public ResponseBody getBody() {
        return body;
    }

    public CacheControl getCacheControl() {
        CacheControl result = cacheControl;
        // The first call parses the headers and stores the result; later calls return the stored
        // value.
        return result != null ? result : (cacheControl = CacheControl.parse(headers));
    }

    @Override
    public String toString() {
        // Reads request.url, which relies on build having rejected a null request; headers and
        // body are not included.
        return new StringBuilder("Response{").append("protocol=").append(this.protocol).append(", code=").append(this.code).append(", message=").append(this.message).append(", url=").append(request.url).append('}').toString();
    }

    @Override
    public void close() {
        // A response without a body cannot be closed; close then throws IllegalStateException.
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        } else {
            body.close();
        }
    }

    public static class Builder {
        public Request request;
        public Protocol protocol;
        /**
         * -1 marks the code as unset, so build rejects a builder whose code was never assigned.
         */
        public int code = -1;
        public String message;
        public Handshake handshake;
        public HeadersBuilder headersBuilder;
        public ResponseBody body;
        public HttpResponse networkResponse;
        public HttpResponse cacheResponse;
        public HttpResponse priorResponse;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;
        public Exchange exchange;

        public Builder() {
            this.headersBuilder = new HeadersBuilder();
        }

        /**
         * Replaces all headers gathered so far with a builder seeded from the given headers.
         */
        public Builder setHeaders(Headers headers) {
            this.headersBuilder = headers.newBuilder();
            return this;
        }

        /**
         * Starts from an existing response; the new builder refers to the same request, body,
         * exchange and linked responses.
         */
        public Builder(HttpResponse response) {
            this.request = response.request;
            this.protocol = response.protocol;
            this.code = response.code;
            this.message = response.message;
            this.handshake = response.handshake;
            this.headersBuilder = response.headers.newBuilder();
            this.body = response.body;
            this.networkResponse = response.networkResponse;
            this.cacheResponse = response.cacheResponse;
            this.priorResponse = response.priorResponse;
            this.sentRequestAtMillis = response.sentRequestAtMillis;
            this.receivedResponseAtMillis = response.receivedResponseAtMillis;
            this.exchange = response.exchange;
        }

        /**
         * Checks run in the order request, protocol, code, message, and the first failure names
         * the exception. Code 0 passes, while code -1 fails with "code < 0: -1".
         */
        public HttpResponse build() {
            if (this.request == null) {
                throw new IllegalStateException("request == null");
            } else if (this.protocol == null) {
                throw new IllegalStateException("protocol == null");
            } else if (this.code >= 0) {
                if (this.message == null) {
                    throw new IllegalStateException("message == null");
                } else {
                    return new HttpResponse(this);
                }
            } else {
                throw new IllegalStateException(new StringBuilder("code < 0: ").append(this.code).toString());
            }
        }

        /**
         * A response used as a link must be bare: no body and no network, cache or prior links of
         * its own. The field named in name is used in the error.
         */
        public final void checkSupportedResponse(String name, HttpResponse response) {
            if (response.body != null) {
                throw new IllegalArgumentException(name + ".body != null");
            } else if (response.networkResponse != null) {
                throw new IllegalArgumentException(name + ".networkResponse != null");
            } else if (response.cacheResponse != null) {
                throw new IllegalArgumentException(name + ".cacheResponse != null");
            } else if (response.priorResponse != null) {
                throw new IllegalArgumentException(name + ".priorResponse != null");
            }
        }

        /**
         * Null clears the link without validation.
         */
        public Builder setCacheResponse(HttpResponse response) {
            if (response != null) {
                this.checkSupportedResponse("cacheResponse", response);
            }
            this.cacheResponse = response;
            return this;
        }
    }
}
