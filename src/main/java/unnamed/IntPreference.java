/*
 * Exposes an integer stored under this key in the parent's store. get reads the value and falls
 * back to defaultValue, setValue writes it, and handleValue routes incoming values to setValue.
 */
package unnamed;

public final class IntPreference extends ObservableValue<Integer> {
   public final int defaultValue;

   @Override
   public Integer get() {
      return this.getStore().get().getInt(this.getKey(), this.defaultValue);
   }

   public void setValue(int newValue) {
      this.getStore().get().putInt(this.getKey(), newValue);
   }

   public IntPreference(StringListSource<?> parent, String key, int defaultValue) {
      super(parent, key);
      this.defaultValue = defaultValue;
   }

   @Override
   public void handleValue(Integer value) {
      this.setValue(((Number) value).intValue());
   }
}
