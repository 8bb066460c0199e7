/*
 * Drives one HTTP request and response over a codec: headers and body are written, the request is
 * flushed and finished, and then response headers and body are read. Each I/O step reports a
 * failure to eventListener and trackFailure before rethrowing the IOException unchecked through
 * sneakyThrow. The inner RequestBodySink and ResponseBodySource count bytes against the declared
 * content length and call complete once each. complete reports to the listener and tells the call,
 * through exchangeDone, which half of the exchange has ended.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import kotlin.jvm.internal.Intrinsics;

public final class Exchange {
   /**
    * Set by trackFailure and read through hasFailed.
    */
   public boolean failed;
   public final SessionControl codec;
   public final okhttp3.new_ eventListener;
   public final ConnectionPlan exchangeFinder;
   public final Connection connection;
   /**
    * Holds the duplex flag last passed to createRequestBody.
    */
   public boolean responseStarted;
   public final Call call;

   public final Connection getConnection() {
      return this.connection;
   }

   public final void noNewExchanges() {
      this.codec.getState().noNewExchanges();
   }

   /**
    * Wraps the codec's raw body sink in a RequestBodySink that enforces the body's contentLength;
    * a contentLength of -1 turns that check off.
    */
   public final ChunkedOutput createRequestBody(ApiRequestBuilder request, boolean duplex) {
      this.responseStarted = duplex;
      ContentBody requestBody = request.body();
      long contentLength = requestBody.contentLength();
      // The listener is notified before the codec opens the body sink.
      this.eventListener.native__2(this.call);
      ChunkedOutput rawRequestBody = this.codec.open(request, contentLength);
      return new RequestBodySink(rawRequestBody, contentLength);
   }

   public final void flushRequest() {
      try {
         // Lets the catch clause name IOException, which the codec throws undeclared.
         if (false) {
            throw (IOException) null;
         }
         this.codec.pause();
      } catch (IOException e) {
         // Write-side failures go to public__2, the same hook complete uses for a failed request
         // half.
         this.eventListener.public__2(this.call, e);
         this.trackFailure(e);
         throw sneakyThrow(e);
      }
   }

   public final void finishRequest() {
      try {
         if (false) {
            throw (IOException) null;
         }
         this.codec.resume();
      } catch (IOException e) {
         this.eventListener.public__2(this.call, e);
         this.trackFailure(e);
         throw sneakyThrow(e);
      }
   }

   /**
    * Returns null when the codec returns null; otherwise this exchange is passed to the builder's
    * trailers before it is returned.
    */
   public final Response2.Builder readResponseHeaders(boolean expectContinue) {
      Response2.Builder builder;
      try {
         if (false) {
            throw (IOException) null;
         }
         builder = this.codec.seek(expectContinue);
      } catch (IOException e) {
         // Read-side failures go to default__2, matching complete's failed response half.
         this.eventListener.default__2(this.call, e);
         this.trackFailure(e);
         throw sneakyThrow(e);
      }

      if (builder != null) {
         builder.trailers(this);
      }

      return builder;
   }

   public final ResponseBody openResponseBody(Response2 response) {
      String contentType;
      long contentLength;
      ByteSource2 source;
      try {
         if (false) {
            throw (IOException) null;
         }
         contentType = Response2.headerWithDefaults$default(response, "Content-Type", (String)null, 2, (Object)null);
         contentLength = this.codec.size(response);
         source = this.codec.read(response);
      } catch (IOException e) {
         this.eventListener.default__2(this.call, e);
         this.trackFailure(e);
         throw sneakyThrow(e);
      }

      // The codec's source is wrapped in the counting ResponseBodySource and then buffered, so
      // every read passes through the byte counting.
      ResponseBodySource bodySource = new ResponseBodySource(source, contentLength);
      return new SourceEntry(contentType, contentLength, StreamFacade.buffer(bodySource));
   }

   /**
    * Marks this exchange failed and passes the error to both the exchange finder and the codec's
    * connection state.
    */
   public final void trackFailure(IOException e) {
      this.failed = true;
      this.exchangeFinder.trackFailure(e);
      this.codec.getState().connectionFailed(this.call, e);
   }

   public final void writeRequestHeaders(ApiRequestBuilder request) {
      try {
         if (false) {
            throw (IOException) null;
         }
         this.eventListener.static__2(this.call);
         this.codec.write(request);
         this.eventListener.return__2(this.call, request);
      } catch (IOException e) {
         this.eventListener.public__2(this.call, e);
         this.trackFailure(e);
         throw sneakyThrow(e);
      }
   }

   public final void cancel() {
      this.codec.cancel();
      // Cancelling ends both halves at once, with no exception.
      this.call.exchangeDone(this, true, true, (IOException)null);
   }

   /**
    * Reports a finished request half, response half or both. When e is set, trackFailure runs
    * first; each finished half then gets its failure event or its byte-count event, and
    * call.exchangeDone receives the same flags and its result is returned. For example,
    * complete(120, true, false, null) fires switch__2 with 120 and tells the call that only the
    * response is done.
    */
   public final <E extends IOException> E complete(long bytesRead, boolean responseDone, boolean requestDone, E e) {
      if (e != null) {
         this.trackFailure(e);
      }

      if (requestDone) {
         okhttp3.new_ listener = this.eventListener;
         if (e != null) {
            listener.public__2(this.call, e);
         } else {
            listener.import__2(this.call, bytesRead);
         }
      }

      if (responseDone) {
         okhttp3.new_ listener = this.eventListener;
         if (e != null) {
            listener.default__2(this.call, e);
         } else {
            listener.switch__2(this.call, bytesRead);
         }
      }

      return this.call.exchangeDone(this, requestDone, responseDone, e);
   }

   public final boolean isDifferentHost() {
      // Returns true when the host in the call's URL differs from the host of the connection
      // route's address.
      return !Intrinsics.areEqual(this.exchangeFinder.getCall().getUrl().getHost(), this.connection.getRoute().getAddress().getUrl().getHost());
   }

   public final void cancelCodec() {
      this.codec.cancel();
   }

   public final okhttp3.new_ getEventListener() {
      return this.eventListener;
   }

   public final ConnectionPlan getExchangeFinder() {
      return this.exchangeFinder;
   }

   public final Call getCall() {
      return this.call;
   }

   public final void requestStarted(Response2 request) {
      this.eventListener.extends__2(this.call, request);
   }

   public final void responseHeadersStart() {
      this.eventListener.finally__2(this.call);
   }

   public final boolean isResponseStarted() {
      return this.responseStarted;
   }

   public final boolean hasFailed() {
      return this.failed;
   }

   public final void requestDone() {
      // Ends only the request half and leaves the response open.
      this.call.exchangeDone(this, true, false, (IOException)null);
   }

   public Exchange(Call call, okhttp3.new_ eventListener, ConnectionPlan exchangeFinder, SessionControl codec) {
      this.call = call;
      this.eventListener = eventListener;
      this.exchangeFinder = exchangeFinder;
      this.codec = codec;
      // The connection is fixed here, at construction, from codec.getState().
      this.connection = codec.getState();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Sink for the request body. It counts the bytes written and, when a length is declared,
    * refuses to go past that length or to close short of it.
    */
   public final class RequestBodySink extends DelegatingSink {
      public boolean closed;
      public boolean completed;
      public long bytesReceived;
      public final long contentLength;

      public RequestBodySink(ChunkedOutput delegate, long contentLength) {
         super(delegate);
         this.contentLength = contentLength;
      }

      private <E extends IOException> E complete(E e) {
         // Ensures the request half is completed at most once; later calls return e unchanged.
         if (this.completed) {
            return e;
         }
         this.completed = true;
         return Exchange.this.complete(this.bytesReceived, false, true, e);
      }

      @Override
      public void close() {
         if (this.closed) {
            return;
         }
         this.closed = true;
         // closed is already true, so a throw here leaves a second close silent. For example,
         // contentLength 10 with 6 bytes written throws before the delegate is closed.
         if (this.contentLength != -1L && this.bytesReceived != this.contentLength) {
            throw sneakyThrow(new ProtocolException("unexpected end of stream"));
         }
         try {
            if (false) {
               throw (IOException) null;
            }
            super.close();
            this.complete(null);
         } catch (IOException e) {
            throw sneakyThrow(this.complete(e));
         }
      }

      @Override
      public void flush() {
         try {
            if (false) {
               throw (IOException) null;
            }
            super.flush();
         } catch (IOException e) {
            throw sneakyThrow(this.complete(e));
         }
      }

      @Override
      public void write(DataBuffer source, long byteCount) {
         if (!this.closed) {
            // The check runs before the write, so an overflowing chunk writes nothing. For
            // example, contentLength 10 with 8 received and byteCount 5 reports 13 received.
            if (this.contentLength != -1L && this.bytesReceived + byteCount > this.contentLength) {
               throw sneakyThrow(new ProtocolException("expected " + this.contentLength + " bytes but received "
                       + (this.bytesReceived + byteCount)));
            }
            try {
               if (false) {
                  throw (IOException) null;
               }
               super.write(source, byteCount);
               // The count grows only after the delegate has accepted the bytes.
               this.bytesReceived += byteCount;
               return;
            } catch (IOException e) {
               throw sneakyThrow(this.complete(e));
            }
         }
         // Any write after close ends up here.
         StateErrors.fail("closed");
      }
   }

   /**
    * Source for the response body. It counts the bytes read and completes the response half at end
    * of stream, on reaching the declared length, on close or on error.
    */
   public final class ResponseBodySource extends DelegatingSource {
      public boolean completed;
      public boolean closed;
      public long bytesReceived;
      public final long contentLength;
      /**
       * Cleared by the first read or by a clean completion, so throws__2 fires at most once.
       */
      public boolean invokeStartEvent;

      public ResponseBodySource(ByteSource2 delegate, long contentLength) {
         super(delegate);
         this.contentLength = contentLength;
         this.invokeStartEvent = true;
         // An empty body completes immediately, firing the start event with a byte count of 0.
         if (contentLength == 0L) {
            this.complete(null);
         }
      }

      @Override
      public long read(DataBuffer sink, long byteCount) {
         if (!this.closed) {
            try {
               long read = this.getDelegate().read(sink, byteCount);
               // Fires after the delegate read returns, even when that read returned -1.
               if (this.invokeStartEvent) {
                  this.invokeStartEvent = false;
                  Exchange.this.getEventListener().throws__2(Exchange.this.getCall());
               }
               if (read == -1L) {
                  this.complete(null);
                  return -1L;
               }
               long total = this.bytesReceived + read;
               // A length of -1 means none was declared, so only end of stream completes the body.
               // For example, a length of 100 with 90 read and 20 more returned throws, reporting
               // 110.
               if (this.contentLength != -1L && total > this.contentLength) {
                  throw new ProtocolException("expected " + this.contentLength + " bytes but received " + total);
               }
               this.bytesReceived = total;
               // Reaching exactly the declared length completes the body without waiting for -1.
               if (total == this.contentLength) {
                  this.complete(null);
               }
               return read;
            } catch (IOException e) {
               throw sneakyThrow(this.complete(e));
            }
         }
         StateErrors.fail("closed");
         return 0L;
      }

      @Override
      public void close() {
         if (this.closed) {
            return;
         }
         this.closed = true;
         try {
            if (false) {
               throw (IOException) null;
            }
            super.close();
            this.complete(null);
         } catch (IOException e) {
            throw sneakyThrow(this.complete(e));
         }
      }

      public final <E extends IOException> E complete(E e) {
         // Completes the response half once; later calls return e untouched.
         if (this.completed) {
            return e;
         }
         this.completed = true;
         if (e == null && this.invokeStartEvent) {
            this.invokeStartEvent = false;
            Exchange.this.getEventListener().throws__2(Exchange.this.getCall());
         }
         return Exchange.this.complete(this.bytesReceived, true, false, e);
      }
   }
}
