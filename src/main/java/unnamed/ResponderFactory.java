/*
 * Picks the ResponseSink for a response from the settings. Non-chunked settings get try_, and
 * chunked ones go through createFor. There, a non-streaming mode with a positive request limit
 * gets case_, a non-streaming keep-alive mode gets new_, and every other case gets ReleasingSink.
 */
package unnamed;

public class ResponderFactory {
    public final ResponderSettings mode;
    public final ByteSink2 context;
    public final EventSource2 writer;

    public ResponderFactory(ResponderSettings mode, ByteSink2 context, EventSource2 writer) {
        this.mode = mode;
        this.context = context;
        this.writer = writer;
    }

    public ResponseSink create() {
        boolean chunked = this.mode.isChunked();
        boolean keepAlive = this.mode.isKeepAlive();
        if (!chunked) {
            return new org.simpleframework.http.core.try_(this.context, this.writer);
        }
        return createFor(keepAlive);
    }

    /**
     * Example: chunked, not streaming, a limit of 0 and keepAlive false fall through to
     * ReleasingSink; any streaming mode also ends there, whatever its limit.
     */
    public final ResponseSink createFor(boolean keepAlive) {
        int maxRequests = this.mode.getMaxRequests();
        if (!this.mode.isStreaming()) {
            if (maxRequests > 0) {
                return new org.simpleframework.http.core.case_(this.context, this.writer, maxRequests);
            }
            if (keepAlive) {
                return new org.simpleframework.http.core.new_(this.context, this.writer);
            }
        }
        return new ReleasingSink(this.context, this.writer);
    }
}
