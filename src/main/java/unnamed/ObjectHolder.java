/*
 * A BaseHolder subclass that can be built empty or around a given value.
 */
package unnamed;

public final class ObjectHolder extends BaseHolder {
   public ObjectHolder() {
   }

   public ObjectHolder(Object value) {
      super(value);
   }
}
