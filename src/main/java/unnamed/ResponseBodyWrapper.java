/*
 * Presents a BufferedSource4 as a DataSource3 in the form of a Kotlin inline class: each instance
 * method passes the stored source to a matching static Impl method. resolve drains the whole
 * source into a sink the caller provides. resolveToFile opens a sink on the target file, copies
 * the source into it and always closes that sink. close closes the source itself, while equality,
 * hashing and toString all go by the source.
 */
package unnamed;

import kotlin.Unit;

public final class ResponseBodyWrapper implements DataSource3 {
   public final BufferedSource4 source;

   public ResponseBodyWrapper(BufferedSource4 source) {
      this.source = source;
   }

   /**
    * Returns the source unchanged; box is the call that creates a wrapper object.
    */
   public static BufferedSource4 constructorImpl(BufferedSource4 source) {
      return source;
   }

   public static final ResponseBodyWrapper box(BufferedSource4 source) {
      return new ResponseBodyWrapper(source);
   }

   public static void closeImpl(BufferedSource4 source) {
      source.close();
   }

   public static int hashCodeImpl(BufferedSource4 source) {
      return source.hashCode();
   }

   public static String toStringImpl(BufferedSource4 source) {
      return "SourceResponseBody(source=" + source + ")";
   }

   /**
    * The continuation is not used; the copy runs at once, and Unit is returned when it ends.
    */
   public static Object resolveImpl(BufferedSource4 source, BufferedByteSink sink, SuspendCallback<? super Unit> continuation) {
      source.readAll(sink);
      return Unit.INSTANCE;
   }

   /**
    * Two wrappers are equal when their sources are equal by objectsEqual; a bare source is never
    * equal to a wrapper.
    */
   public static boolean equalsImpl(BufferedSource4 source, Object other) {
      if (!(other instanceof ResponseBodyWrapper)) {
         return false;
      }
      if (!KotlinStubsKt.objectsEqual(source, ((ResponseBodyWrapper)other).getSource())) {
         return false;
      }
      return true;
   }

   public static Object resolveToFileImpl(BufferedSource4 source, FileSystemType fileSystem, LocalFile destFile, SuspendCallback<? super Unit> continuation) {
      try {
         // The file sink is wrapped in a buffered sink before copying.
         BufferedByteSink sink = Sources.sink(fileSystem.openSink(destFile, false));
         Throwable error;
         copy: {
            try {
               BoxedValues.boxLong(source.readAll(sink));
            } catch (Throwable readError) {
               // When the read fails, the sink is still closed, and a failure while closing is
               // added as suppressed to the read error so neither is lost.
               error = readError;
               if (sink != null) {
                  try {
                     sink.close();
                  } catch (Throwable closeError) {
                     ErrorChains.addSuppressed(error, closeError);
                  }
               }
               // Leaving the block here skips the normal close below, since the sink is already
               // closed.
               break copy;
            }
            if (sink != null) {
               try {
                  // After a good read, a failure while closing becomes the error that is thrown.
                  sink.close();
                  error = null;
               } catch (Throwable closeError) {
                  error = closeError;
               }
            } else {
               error = null;
            }
         }
         if (error != null) {
            throw error;
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any failure, including one from opening the sink, is rethrown as the same object
         // without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final BufferedSource4 getSource() {
      return this.source;
   }

   @Override
   public Object resolve(BufferedByteSink sink, SuspendCallback<? super Unit> continuation) {
      return resolveImpl(this.source, sink, continuation);
   }

   @Override
   public Object resolveToFile(FileSystemType fileSystem, LocalFile destFile, SuspendCallback<? super Unit> continuation) {
      return resolveToFileImpl(this.source, fileSystem, destFile, continuation);
   }

   @Override
   public void close() {
      // Closes the underlying source, not any sink passed to resolve.
      closeImpl(this.source);
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.source, other);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.source);
   }

   @Override
   public String toString() {
      return toStringImpl(this.source);
   }

   // Rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it never fails; the RuntimeException return type
      // only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
