/*
 * Builds a Set of exactly two elements through SetFactory.of.
 */
package unnamed;

import java.util.Set;

public final class SmallSets {
  public static Set setOf(Object part0, Object part1) {
    Set set = SetFactory.of(new Object[]{part0, part1});
    return set;
  }
}
