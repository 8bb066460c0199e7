/*
 * A single predicate that tests a key, value, suffix and category against a string array.
 */
package unnamed;

public interface StringArgsMatcher {
    boolean matches(String[] prefs2, String key, String value, String suffix, String category);
}
