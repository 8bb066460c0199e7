/*
 * Abstract base that only passes its prefix string to SortOrderSettings.PrefixedPreferences.
 */
package unnamed;

public abstract class Prefix extends SortOrderSettings.PrefixedPreferences {
    public Prefix(String prefix) {
        super(prefix);
    }

}
