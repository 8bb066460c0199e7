/*
 * Base for options that have a key and a label, with Primary and Secondary variants. Every
 * constructor adds the new instance to one shared static HashSet. Equality is not overridden here,
 * so two options with the same key both stay registered.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class Option {
  public final String key;

  public final String label;

  /**
   * Grows with each constructed option, and nothing here removes entries.
   */
  public static final Set<Option> registry = new HashSet<>();

  public Option(final String key, final String label) {
    this.key = key;
    this.label = label;
    registry.add(this);
  }

  public static class Primary extends Option {

    public Primary(final String key, final String label) {
      super(key, label);
    }
  }

  public static class Secondary extends Option {

    public Secondary(final String key, final String label) {
      super(key, label);
    }
  }
}
