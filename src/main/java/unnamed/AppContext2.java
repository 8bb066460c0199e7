package unnamed;

import android.content.res.Resources;

import java.util.List;

/**
 * The app's resources in the language the settings choose: each accessor gives the
 * {@link ResourceToaster} of the current language, under the names its callers use.
 */
public final class AppContext2 {
    private AppContext2() {
    }

    public static ResourceToaster getInstance() {
        return LocaleResourceCache.getCurrentResources();
    }

    public static ResourceToaster getContext() {
        return getInstance();
    }

    public static ResourceToaster get() {
        return getInstance();
    }

    public static ResourceToaster getToaster() {
        return getInstance();
    }

    public static ResourceToaster getResourceToaster() {
        return getInstance();
    }

    public static ResourceToaster getMessage() {
        return getInstance();
    }

    public static ResourceToaster resources() {
        return getInstance();
    }

    public static Resources getResources() {
        return getInstance().getResources();
    }

    /** The string in the current language (when includeCurrent) and in each other language the app offers. */
    public static List<String> getStringList(int id, boolean includeCurrent) {
        return LocaleResourceCache.getAllLocaleStrings(id, includeCurrent);
    }

    public static String[] getStringArray(int id, boolean includeCurrent) {
        return getStringList(id, includeCurrent).toArray(new String[0]);
    }
}
