/*
 * Adapts a one-argument function to a LiveData Observer, passing each changed value to the
 * function. equals and hashCode both go by the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package core.writer.activity.note;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class NoteActivity$UpgradingObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public NoteActivity$UpgradingObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Objects that are not both an Observer and a FunctionAdapter are never equal to this one.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
