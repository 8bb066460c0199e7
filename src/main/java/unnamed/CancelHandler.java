package unnamed;

public interface CancelHandler extends HandlerBase {
   void cancel(Throwable cause);

   public final class UserSuppliedHandler implements CancelHandler {
      public final UnaryFunction<Throwable, jab> handler;

      public UserSuppliedHandler(UnaryFunction<? super Throwable, jab> handler) {
         // The unchecked cast holds because handler only ever receives Throwable arguments here.
         this.handler = (UnaryFunction<Throwable, jab>) handler;
      }

      @Override
      public void cancel(Throwable cause) {
         // The cause is passed through unchanged, including null.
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
