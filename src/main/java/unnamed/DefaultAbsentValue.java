/*
 * Both constructors pass false to PatternFormat, one also a value.
 */
package unnamed;

public final class DefaultAbsentValue extends PatternFormat {
   public DefaultAbsentValue() {
      super(false);
   }

   public DefaultAbsentValue(Object value) {
      super(false, value);
   }
}
