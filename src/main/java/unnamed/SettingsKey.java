package unnamed;

/**
 * Keys of the choices a user makes in the app that go to the analytics sink with their value.
 */
public final class SettingsKey {
    public enum Type {
        /** Whether the storage access the folder picker asked for, to list the working folder's place, was granted. */
        SET_HOME,
        /** Whether the storage access the editor's file drawer asked for, to list the device's storage, was granted. */
        EDITOR_NAV
    }
}
