/*
 * A float setting stored under its key in the store from getStore, which falls back to
 * defaultValue when the key is absent.
 */
package unnamed;

public class FloatPreference extends ObservableValue {
   public final float defaultValue;

   public FloatPreference(StringListSource<?> parent, String key, float defaultValue) {
      super(parent, key);
      this.defaultValue = defaultValue;
   }

   @Override
   public Float get() {
      return this.getStore().get().getFloat(this.getKey(), this.defaultValue);
   }

   public void set(float value) {
      this.getStore().get().putFloat(this.getKey(), value);
   }

   @Override
   public void handleValue(Object value) {
      // Accepts any Number, e.g. an Integer 3 is stored as 3.0f; a non-Number throws
      // ClassCastException.
      this.set(((Number) value).floatValue());
   }
}
