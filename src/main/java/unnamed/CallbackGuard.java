/*
 * Keeps an enabled switch and an optional callback for values made by createValue. Each
 * GuardedValue reports changes through onChange, which fires the callback only while enabled and
 * only when the change flag is true. disable mutes firing and enable unmutes it without firing,
 * while reset unmutes and fires at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CallbackGuard {
   public boolean enabled = true;
   public ResultFunction<Unit> callback;
   /**
    * The single onChange instance is handed to every GuardedValue, so one enabled switch governs
    * all of them.
    */
   public final Function1<Boolean, Unit> onChange = (flag) -> {return notifyChange(this, flag);};

   public static Unit notifyChange(CallbackGuard guard, boolean changed) {
      if (guard.enabled && changed) {
         guard.fire();
      }

      return Unit.INSTANCE;
   }

   public final void setCallback(ResultFunction<Unit> callback) {
      this.callback = callback;
   }

   public final void disable() {
      this.enabled = false;
   }

   public final <T> GuardedValue<T> createValue(T value, Function1<? super T, ? extends T> guard, Function1<? super T, ? extends T> beforeChange) {
      return new GuardedValue<>(value, this.onChange, guard, beforeChange);
   }

   /**
    * Default-argument bridge where mask bit 2 nulls guard and bit 4 nulls beforeChange. A non-null
    * marker throws UnsupportedOperationException.
    */
   public static GuardedValue createValue$default(CallbackGuard owner, Object value, Function1 guard, Function1 beforeChange, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            guard = null;
         }

         if ((mask & 4) != 0) {
            beforeChange = null;
         }

         return owner.createValue(value, guard, beforeChange);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: value");
      }
   }

   public final void enable() {
      this.enabled = true;
   }

   public final void reset() {
      this.enabled = true;
      // TRUE together with enabled just set makes notifyChange call fire, so the callback runs if
      // one is set.
      this.onChange.invoke(Boolean.TRUE);
   }

   public void fire() {
      // Reads the field once so the null check and the invoke use the same reference.
      ResultFunction<Unit> callback = this.callback;
      if (callback != null) {
         callback.invoke();
      }
   }
}
