/*
 * Guards a one-time initialization. Once the validator accepts a message, it updates the shared
 * InitState with normalizeState and then acts on the state that the update returns.
 */
package unnamed;

public final class LazyInitGuard implements Initializer3 {
   public final BooleanCallback callback;
   public final InitState state;
   public final InitValidator validator;

   @Override
   public boolean tryInitialize(String message) {
      // A rejected message returns false before the state is touched.
      if (!this.validator.validate(message)) {
         return false;
      } else {
         AwaitResult current = state.updateSettings(LazyInitGuard::normalizeState);
         switch(current) {
         case INITIALIZED:
            // In this case the method only checks that it runs on the main thread, then returns
            // false.
            ThreadUtils.checkMainThread();
            break;
         case INITIALIZING:
            break;
         case NOT_INITIALIZED:
         case FAILED:
            // Only these two states report false to the callback and make tryInitialize return
            // true. Every other path returns false.
            this.callback.onResult(false);
            return true;
         default:
            Errors.fail();
            return false;
         }

         return false;
      }
   }

   public LazyInitGuard(BooleanCallback callback, InitState state, InitValidator validator) {
      callback.getClass();
      state.getClass();
      validator.getClass();
      this.callback = callback;
      this.state = state;
      this.validator = validator;
   }

   // Moves a not-yet-started or failed state to INITIALIZING; any other state is kept.
   public static final AwaitResult normalizeState(AwaitResult current) {
      current.getClass();
      return current != AwaitResult.NOT_INITIALIZED && current != AwaitResult.FAILED ? current : AwaitResult.INITIALIZING;
   }
}
