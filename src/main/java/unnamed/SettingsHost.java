/*
 * Marker interface that joins Settings2 with no members of its own.
 */
package unnamed;

public interface SettingsHost extends Settings2 {
}
