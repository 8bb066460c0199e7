package unnamed;

import kotlin.Function;

public final class FunctionChangeListener
   implements ChangeListener,
   FunctionDelegating {
   public final Consumer consumer;

   public FunctionChangeListener(Consumer consumer) {
      consumer.getClass();
      this.consumer = consumer;
   }

   @Override
   public boolean equals(Object other) {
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
