/*
 * Implements SettingsSource and adds no members of its own.
 */
package unnamed;

public class EmptyHandler implements SettingsSource {
}
