/*
 * Abstract source of a string set; create wraps a given set in a FixedStringSetProvider.
 */
package unnamed;

import java.util.Set;

public abstract class StringSetProvider {
  public static StringSetProvider create (Set<String> values) {
    return new FixedStringSetProvider(values);
  }

  public abstract Set<String> getValues ();
}
