package unnamed;

/**
 * Property delegate whose read always returns the value given at construction; write ignores its
 * argument.
 */
public final class ValueHolder4<T> extends PropertyDelegate<T> {
   public final T initialValue;
   public T currentValue;

   @Override
   public T read() {
      return this.initialValue;
   }

   @Override
   public void write(T value) {
   }

   public ValueHolder4(T initialValue) {
      this.initialValue = initialValue;
      this.currentValue = initialValue;
   }
}
