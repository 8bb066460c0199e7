package unnamed;

import androidx.fragment.app.Fragment;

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

    /** The notes page's parts: called once the page's own parts are added. */
    default void registerFeature(MainSettingsFragment registrar) {
    }

    /** A screen's part set: called once its own parts are added. */
    default void addListener(ActionContext listener) {
    }

    /** A screen fragment: called once it is made. */
    default void addAction(Fragment action) {
    }

    /** The settings row the plug-in adds, or none. */
    default DefaultOption getDefaultOption() {
        return null;
    }

    /** The main screen's ad prompt rule: true when the plug-in showed its popup. */
    default boolean applyConfig(RateDialogBase dialog) {
        return false;
    }
}
