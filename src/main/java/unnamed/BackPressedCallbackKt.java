package unnamed;

import kotlin.Unit;

public final class BackPressedCallbackKt {

   public static final BackPressedCallback addCallback(
      BackPressedDispatcher dispatcher,
      LifecycleSource owner,
      boolean enabled,
      Mapper<? super BackPressedCallback, Unit> onBackPressed
   ) {
      // The callback passes itself, so onBackPressed can act on the callback that fired.
      BackPressedCallback callback = new BackPressedCallback(enabled) {
         @Override
         public void handleOnBackPressed() {
            onBackPressed.invoke(this);
         }
      };
      // A null owner selects the dispatcher overload that takes no lifecycle source.
      if (owner != null) {
         dispatcher.addCallback(owner, callback);
         return callback;
      } else {
         dispatcher.addCallback(callback);
         return callback;
      }
   }

   // Bit 1 of mask selects no owner, bit 2 selects enabled = true.
   public static BackPressedCallback addCallbackWithDefaults(
      BackPressedDispatcher dispatcher,
      LifecycleSource owner,
      boolean enabled,
      Mapper onBackPressed,
      int mask,
      Object marker
   ) {
      // marker is ignored. For example, mask 3 registers without an owner and enabled, whatever
      // owner and enabled were passed.
      return addCallback(dispatcher, (mask & 1) != 0 ? null : owner, (mask & 2) != 0 ? true : enabled, onBackPressed);
   }
}
