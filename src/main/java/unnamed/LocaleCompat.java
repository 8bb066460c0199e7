/*
 * Reads the locale list of a Configuration by calling getLocales through the nested Api24Impl,
 * with no version check here, and wraps the result in a LocaleListCompat.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

public final class LocaleCompat {
    public static LocaleListCompat getLocaleList(Configuration config) {
        return LocaleListCompat.wrap(Api24Impl.getLocales(config));
    }

    public static class Api24Impl {
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
