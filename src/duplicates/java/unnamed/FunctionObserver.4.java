/*
 * Adapts a UnaryFunction into a LiveData Observer: onChanged passes each delivered value to the
 * function. Equality and hashing go through the function returned by provide(), so two wrappers of
 * the same function compare equal.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Lambda function observer.
 */
public final class FunctionObserver implements Observer, ValueProvider {
   public final UnaryFunction function;

   public FunctionObserver(UnaryFunction function) {
      // Throws NullPointerException on a null function.
      function.getClass();
      this.function = function;
   }

   @Override
   public final boolean equals(Object oth) {
      // The other object must be both an Observer and a ValueProvider before the functions are
      // compared.
      if (oth instanceof Observer && oth instanceof ValueProvider) {
         return Objects2.areEqual(this.provide(), ((ValueProvider)oth).provide());
      } else {
         return false;
      }
   }

   @Override
   public final ResultType<?> provide() {
      return function;
   }

   @Override
   public final int hashCode() {
      return this.provide().hashCode();
   }

   @Override
   public final void onChanged(Object t) {
      this.function.invoke(t);
   }
}
