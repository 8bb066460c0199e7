/*
 * Registers a back-press callback that hands each back press to a function, optionally tied to a
 * lifecycle owner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;

public final class BackPressedCallbackKt {

   public static final OnBackPressedCallback addCallback(
      OnBackPressedDispatcher dispatcher,
      LifecycleOwner owner,
      boolean enabled,
      Function1<? super OnBackPressedCallback, Unit> onBackPressed
   ) {
      // The callback passes itself to the function, so the handler can disable or remove it.
      OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
         @Override
         public void handleOnBackPressed() {
            onBackPressed.invoke(this);
         }
      };
      // With an owner, the dispatcher follows the owner's lifecycle for this callback; without
      // one, it stays registered until removed.
      if (owner != null) {
         dispatcher.addCallback(owner, callback);
         return callback;
      } else {
         dispatcher.addCallback(callback);
         return callback;
      }
   }

   // Bit 1 of mask selects no owner, bit 2 selects enabled = true.
   public static OnBackPressedCallback addCallbackWithDefaults(
      OnBackPressedDispatcher dispatcher,
      LifecycleOwner owner,
      boolean enabled,
      Function1 onBackPressed,
      int mask,
      Object marker
   ) {
      // Example: mask 3 registers with no owner and enabled true, whatever was passed; marker is
      // unused.
      return addCallback(dispatcher, (mask & 1) != 0 ? null : owner, (mask & 2) != 0 ? true : enabled, onBackPressed);
   }
}
