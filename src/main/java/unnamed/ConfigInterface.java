package unnamed;

/**
 * A plug-in's hooks into the app's screens: each hook may add the plug-in's parts to a screen's
 * part set. By default a hook adds nothing.
 */
public interface ConfigInterface {
    /** The rewards page's cards: called after the page's first cards (true) and after its last. */
    default void setDefault(DefaultSetup preference, boolean value) {
    }

    /** The book page's parts: called once the page's own parts are added. */
    default void configureScreen(SettingsScreen2 screen) {
    }

    /** The count page: called each time it shows the counts it loaded. */
    default void setupFragment(WordCountFragment fragment) {
    }
}
