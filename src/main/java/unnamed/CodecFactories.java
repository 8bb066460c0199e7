/*
 * Static factories: the default sink is a SkipSink, and wrapCodec and wrapSource put a new
 * buffered layer over the given sink or source.
 */
package unnamed;

public final class CodecFactories {
   public static final ByteSink4 createDefault() {
      return new SkipSink();
   }

   public static final BufferedByteSink wrapCodec(ByteSink4 sink) {
      return new DefaultBufferedSink(sink);
   }

   public static final BufferedSource4 wrapSource(Source2 source) {
      return new DefaultBufferedSource(source);
   }
}
