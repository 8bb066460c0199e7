/*
 * Callback that stores one string key/value pair on a carrier object.
 */
package unnamed;

public interface PropertySetter<C> {
   void set(C carrier, String key, String value);
}
