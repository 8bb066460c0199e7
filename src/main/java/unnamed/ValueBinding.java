/*
 * A preference-backed value that notifies a subclass hook and then an optional listener on every
 * set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ValueBinding<T> extends BaseValue<T> {
   public Function1<? super T, Unit> onValueChanged;

   public ValueBinding(StringListSource<?> prefs, String key) {
      super(prefs, key);
   }

   public abstract void onValue(T value);

   public final void setOnValueChanged(Function1<? super T, Unit> listener) {
      this.onValueChanged = listener;
   }

   @Override
   public final void setValue(T value) {
      // The subclass handles the value before the listener runs, so the listener sees any state
      // that onValue has already applied.
      this.onValue(value);
      Function1<? super T, Unit> listener = this.onValueChanged;
      if (listener != null) {
         // With no listener set, only onValue runs.
         listener.invoke(value);
      }
   }
}
