/*
 * Changes how names are written: they go out as names or as plain string values, depending on a
 * flag fixed at construction.
 */
package unnamed;

public final class ConditionalErrorHandler extends TypedWriter {
   public final boolean enabled6;

   public ConditionalErrorHandler(JsonTextWriter writer, boolean enabled6) {
      super(writer);
      this.enabled6 = enabled6;
   }

   @Override
   public void writeName(String value) {
      // A null name fails here before anything is written.
      value.getClass();
      if (this.enabled6) {
         super.writeName(value);
      } else {
         // With the flag off, the name text is written through writeString instead.
         super.writeString(value);
      }
   }
}
