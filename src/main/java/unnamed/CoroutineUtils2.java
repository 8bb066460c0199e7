package unnamed;

public final class CoroutineUtils2 {
   /**
    * Runs block in a child scope bound to the caller's context.
    */
   public static final <R> Object runWithContext(BinaryFunction<? super CoroutineContextProvider, ? super kh1<? super R>, ? extends Object> block, kh1<? super R> continuation) {
      ChildSafeScope scope = new ChildSafeScope<>(continuation.getContext(), continuation);
      Object result = CoroutineStarter.startUnintercepted(scope, scope, block);
      // kx1.try__3 is called only on the suspended marker; an immediate result is returned
      // unchanged.
      if (result == SuspendUtils.getCoroutineSuspended()) {
         kx1.try__3(continuation);
      }

      return result;
   }
}
