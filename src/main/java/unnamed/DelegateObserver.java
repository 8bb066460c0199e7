/*
 * Adapts a Kotlin one-argument function to ChangeObserver by passing each changed value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class DelegateObserver implements ChangeObserver, FunctionAdapter {
   public final Function1 mapper;

   public DelegateObserver(Function1 mapper) {
      this.mapper = mapper;
   }

   @Override
   public final void onChanged(Object value) {
      this.mapper.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Another object is equal only if it is both a ChangeObserver and a FunctionAdapter with an
      // equal delegate.
      if (other instanceof ChangeObserver && other instanceof FunctionAdapter) {
         return Objects.equals(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.mapper;
   }
}
