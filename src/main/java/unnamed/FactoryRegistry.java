/*
 * Resolves a name with the subclass's findEntry and falls back to FontFallback.fromName when that
 * returns null.
 */
package unnamed;

import java.util.Objects;

public abstract class FactoryRegistry {
  public final WorkCombiner resolve(String s) {
    // A null name throws NullPointerException before any lookup.
    WorkCombiner workCombiner = this.findEntry(Objects.requireNonNull(s));
    if (workCombiner == null) {
      return FontFallback.fromName(s);
    } else {
      return workCombiner;
    }
  }

  public abstract WorkCombiner findEntry(String p0);
}
