/*
 * Callbacks keyed by stream id for incoming data bytes, header lists, trailer lists and error-code
 * events. NO_OP is a ready-made implementation that discards data and accepts everything it is
 * given.
 */
package unnamed;

import java.util.List;

public interface ParserHooks {
   Companion COMPANION = Companion.INSTANCE;

   ParserHooks NO_OP = new Companion.NoOpHooks();

   boolean skipBytes(int streamId, BufferedCopySource inputStream, int length, boolean inFinished);

   void onEvent(int streamId, ErrorCode code);

   boolean onHeaders(int streamId, List<Header> headers);

   boolean onTrailers(int streamId, List<Header> headers, boolean inFinished);

   final class Companion {
      public static final Companion INSTANCE = new Companion();

      /**
       * Skips incoming data and accepts all headers.
       */
      public static final class NoOpHooks implements ParserHooks {
         @Override
         public boolean skipBytes(int streamId, BufferedCopySource inputStream, int length, boolean inFinished) {
            // Consumes exactly length bytes from the source. Every boolean hook in this
            // implementation returns true, and onEvent ignores the code it receives.
            inputStream.skip(length);
            return true;
         }

         @Override
         public void onEvent(int streamId, ErrorCode code) {
         }

         @Override
         public boolean onHeaders(int streamId, List<Header> headers) {
            return true;
         }

         @Override
         public boolean onTrailers(int streamId, List<Header> headers, boolean inFinished) {
            return true;
         }
      }
   }
}
