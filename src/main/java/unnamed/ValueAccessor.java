/*
 * A Context2 element that reads and writes a value of type S in a Context2; AccessorOps forwards
 * fold and adapt to foldElement and plusElement in Context2.Element2.ElementOps.
 */
package unnamed;

public interface ValueAccessor<S> extends Context2.Element2 {
   void write(Context2 context, S value);

   S read(Context2 context);

   final class AccessorOps {
      public static <S, R> R fold(ValueAccessor<S> accessor, R initial, Combiner<? super R, ? super Context2.Element2, ? extends R> operation) {
         return Context2.Element2.ElementOps.foldElement(accessor, initial, operation);
      }

      public static <S> Context2 adapt(ValueAccessor<S> accessor, Context2 context) {
         return Context2.Element2.ElementOps.plusElement(accessor, context);
      }
   }
}
