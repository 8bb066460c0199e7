package unnamed;

public final class IntPreference extends ConfiguredNode {
   public final int defaultValue;

   @Override
   public Integer readValue() {
      return this.getConfig().getInt(this.getKey(), this.defaultValue);
   }

   public void setValue(int newValue) {
      this.getConfig().putInt(this.getKey(), newValue);
   }

   public IntPreference(ConfigGroup<?> parent, String key, int defaultValue) {
      super(parent, key);
      this.defaultValue = defaultValue;
   }

   @Override
   public void writeValue(Object value) {
      this.setValue(((Number) value).intValue());
   }
}
