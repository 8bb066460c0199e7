/*
 * Under the name "empty", it reports a new Exception to every error listener installed on it,
 * right away; a null listener throws NullPointerException through getClass().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyCallback extends ComponentInitializer {
   public static final EmptyCallback.Companion EMPTY = new EmptyCallback.Companion(null);

   public EmptyCallback() {
      super("empty");
   }

   @Override
   public void installErrorListener(ErrorListener listener) {
      listener.getClass();
      listener.onError(new Exception());
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
