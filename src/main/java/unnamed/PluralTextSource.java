/*
 * Builds plural-aware text by passing the amount and the plural flag to the formatter.
 */
package unnamed;

public interface PluralTextSource {
  FileSelector getFormatter();

  boolean isPlural();

  default CharSequence getPluralText(int amount) {
    return getFormatter().formatLabel(amount, isPlural());
  }
}
