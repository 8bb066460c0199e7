/*
 * Wraps a string as a Lookup2 by building a NamedValue2 around it.
 */
package unnamed;

public interface Lookup2<T> {
  public static <T> Lookup2<T> fromString(String data) {
    return new NamedValue2<T>(data);
  }
}
