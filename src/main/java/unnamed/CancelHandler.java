/*
 * Cancellation callback that receives the causing Throwable. The nested implementation forwards
 * the cause to a user-supplied function, and its toString joins hl2's text for that function and
 * for the instance itself.
 */
package unnamed;

import kotlin.Unit;

public interface CancelHandler extends HandlerBase {
   void cancel(Throwable cause);

   public final class UserSuppliedHandler implements CancelHandler {
      public final UnaryFunction<Throwable, Unit> handler;

      public UserSuppliedHandler(UnaryFunction<? super Throwable, Unit> handler) {
         // The unchecked cast lets a function typed for any supertype of Throwable be stored and
         // then called with a Throwable.
         this.handler = (UnaryFunction<Throwable, Unit>) handler;
      }

      @Override
      public void cancel(Throwable cause) {
         this.handler.invoke(cause);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("CancelHandler.UserSupplied[");
         builder.append(hl2.for__4(this.handler));
         builder.append('@');
         builder.append(hl2.new__3(this));
         builder.append(']');
         return builder.toString();
      }
   }
}
