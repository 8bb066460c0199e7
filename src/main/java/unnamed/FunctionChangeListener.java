/*
 * Adapts a Kotlin Function1 to ChangeListener, forwarding each onChanged value to it. Equality and
 * hash code are based on the wrapped function, so two wrappers are compared through their
 * functions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

public final class FunctionChangeListener
   implements ChangeListener,
   FunctionDelegating {
   public final Function1 consumer;

   public FunctionChangeListener(Function1 consumer) {
      consumer.getClass();
      this.consumer = consumer;
   }

   @Override
   public boolean equals(Object other) {
      // The other object must be both a ChangeListener and a FunctionDelegating; their delegates
      // are then compared with Objects2.objectsEqual.
      if (!(other instanceof ChangeListener) || !(other instanceof FunctionDelegating)) {
         return false;
      } else {
         return Objects2.objectsEqual(
            this.getFunctionDelegate(), ((FunctionDelegating)other).getFunctionDelegate()
         );
      }
   }

   @Override
   public Function<?> getFunctionDelegate() {
      return this.consumer;
   }

   @Override
   public int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public void onChanged(Object value) {
      this.consumer.invoke(value);
   }
}
