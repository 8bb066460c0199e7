/*
 * Builds LocaleFormatOptions with the first argument fixed at true, optionally with a value.
 */
package unnamed;

public final class DefaultEnabledOption extends LocaleFormatOptions {

 public DefaultEnabledOption() {
  super(true);
 }

 public DefaultEnabledOption(final Object value) {
  super(true, value);
 }
}
