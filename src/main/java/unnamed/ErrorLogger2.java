/*
 * Opens a log session for the given name and detail, passes each stack frame of the error to the
 * session's callback as class.method, file name and line number, cancels the callback, then
 * rethrows the error unchecked, so the Void result is never returned.
 */
package unnamed;

public final class ErrorLogger2 {
   public static final Void logAndRethrow(SessionFactory5 factory, String name, String detail, Throwable error) {
      try {
         LogSession session = factory.openSession(name, detail, null);
         ResultCallback7 callback = session.callback;

         for (StackTraceElement element : error.getStackTrace()) {
            callback.onResult(element.getClassName() + "." + element.getMethodName(), element.getFileName(),
                  element.getLineNumber());
         }

         session.callback.onCancel();
         throw error;
      } catch (Throwable thrown) {
         // The deliberate throw above is also caught here, so the original error leaves unchanged,
         // as does any failure from the session or callback.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
