/*
 * Key-value read interface with plain, string-default and int-default lookups plus an editor
 * accessor.
 */
package unnamed;

public interface KeyValueStore4 {
    Object get(String preferencesKey);

    KeyValueEditor getEditor();

    Object getStringOr(String preferencesKey, String packageName);

    Object getIntOr(String preferencesKey, int value);
}
