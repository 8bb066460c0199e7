/*
 * Performs the network step of an HTTP call on the exchange of a RealInterceptorChain: writes the
 * request headers, sends the body when the method allows one, then reads the response headers and
 * attaches the response body. It honours Expect: 100-continue by reading a response before the
 * body, reads past one informational response other than 101, and stops connection reuse when
 * either side sends Connection: close. Checked failures leave through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.ConnectionShutdownException;

public final class ServerCallInterceptor implements Dispatcher3 {
    /**
     * When set, a 101 response is given an empty body instead of the exchange's response body.
     */
    public final boolean forWebSocket;

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response2 execute(Dispatcher3.Chain chain) {
        try {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Exchange exchange = realChain.exchange();
            Request request = realChain.request();
            RequestBody body = request.body();
            // Taken before the headers are written and stamped on the response next to the receive
            // time.
            long sentRequestMillis = System.currentTimeMillis();
            Response2.Builder responseBuilder = null;
            // Tracks whether requestBodyStart still has to run, so it is called once per call.
            boolean invokeStartEvent = true;
            // A write failure set aside so the response can still be read; it is rethrown if
            // reading fails too.
            IOException requestError = null;
            try {
                exchange.writeRequest(request);
                if (HttpMethod.permitsRequestBody(request.method()) && body != null) {
                    Sink bufferedRequestBody;
                    // With Expect: 100-continue, compared ignoring case, the headers are flushed
                    // and a response is read before any body is sent; a null builder means the
                    // body follows.
                    if (ByteArrayStrings.isEqual("100-continue", request.header("Expect"), true)) {
                        exchange.flushRequest();
                        responseBuilder = exchange.openWebSocket(true);
                        exchange.requestBodyStart();
                        invokeStartEvent = false;
                    }
                    if (responseBuilder == null) {
                        // A one-shot body goes into a sink that is not closed, and finishRequest
                        // is skipped below, so the request side is neither closed nor finished
                        // here.
                        if (body.isOneShot()) {
                            exchange.flushRequest();
                            bufferedRequestBody = Sources.bufferSink(exchange.newExchange(request, true));
                            body.writeTo(bufferedRequestBody);
                        } else {
                            bufferedRequestBody = Sources.bufferSink(exchange.newExchange(request, false));
                            body.writeTo(bufferedRequestBody);
                            bufferedRequestBody.close();
                        }
                    } else {
                        // A response came before the body, so the body is never written; a
                        // connection that is not multiplexed is then barred from new exchanges.
                        exchange.timeoutEarlyExit();
                        if (!exchange.getConnection().isMultiplexed()) {
                            exchange.noNewExchanges();
                        }
                    }
                } else {
                    exchange.timeoutEarlyExit();
                }
                if (body == null || !body.isOneShot()) {
                    exchange.finishRequest();
                }
            } catch (IOException e) {
                // A shutdown connection, or a failure the exchange did not record as failed, ends
                // the call at once; otherwise a response read is still tried.
                if (e instanceof ConnectionShutdownException || !exchange.isFailed()) {
                    throw e;
                }
                requestError = e;
            }
            try {
                Response2.Builder builder = responseBuilder;
                if (builder == null) {
                    builder = exchange.openWebSocket(false);
                    if (invokeStartEvent) {
                        exchange.requestBodyStart();
                        invokeStartEvent = false;
                    }
                }
                Response2 response = builder.request(request).handshake(exchange.getConnection().handshake()).sentRequestAtMillis(sentRequestMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                int code = response.code();
                // One informational response (100 or 102 to 199) is dropped and the next one read
                // in its place; a second is not skipped.
                if (isInformational(code)) {
                    Response2.Builder nextBuilder = exchange.openWebSocket(false);
                    if (invokeStartEvent) {
                        exchange.requestBodyStart();
                    }
                    response = nextBuilder.request(request).handshake(exchange.getConnection().handshake()).sentRequestAtMillis(sentRequestMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                    code = response.code();
                }
                exchange.responseHeadersStart(response);
                Response2 finalResponse = (this.forWebSocket && code == 101) ? response.newBuilder().body(HttpUtilKt.emptyRequestBody).build() : response.newBuilder().body(exchange.openResponseBody(response)).build();
                // Connection: close on either the request or the response, ignoring case, keeps
                // the connection from taking new exchanges.
                if (ByteArrayStrings.isEqual("close", finalResponse.request().header("Connection"), true) || ByteArrayStrings.isEqual("close", Response2.header$default(finalResponse, "Connection", null, 2, null), true)) {
                    exchange.noNewExchanges();
                }
                // 204 and 205 must carry no body: a known length above 0 fails, for example "HTTP
                // 204 had non-zero Content-Length: 5", while an unknown length of -1 passes.
                if ((code == 204 || code == 205) && (finalResponse.body() != null ? finalResponse.body().contentLength() : -1L) > 0L) {
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + (finalResponse.body() != null ? Long.valueOf(finalResponse.body().contentLength()) : null));
                }
                return finalResponse;
            } catch (IOException e) {
                // When both writing and reading failed, the write error is thrown with the read
                // error suppressed on it.
                if (requestError != null) {
                    ThrowableUtils.addSuppressed(requestError, e);
                    throw requestError;
                }
                throw e;
            }
        } catch (Throwable t) {
            // Every failure, the ProtocolException included, leaves with its original type, not
            // wrapped.
            throw rethrow(t);
        }
    }

    /**
     * 101 is left out, so Switching Protocols is taken as the final response.
     */
    public final boolean isInformational(int code) {
        return code == 100 || 102 <= code && code < 200;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
