/*
 * Static factories: a default store that is a NoOpSink, a buffered wrapper around a given output,
 * and a buffered wrapper around a byte source.
 */
package unnamed;

public final class ReactiveAdaptersKt {
   public static final ChunkedOutput createDefaultStore() {
      return new NoOpSink();
   }

   public static final BufferedOutput wrapStore(ChunkedOutput output) {
      return new BufferedOutputImpl(output);
   }

   public static final BufferedByteSource wrapSource(ByteSource2 source) {
      return new Source3(source);
   }
}
