package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class LocaleCompat {
    public static yv4 getLocaleList(Configuration config) {
        return yv4.break__2(Api24Impl.getLocales(config));
    }

    /**
     * Configuration.getLocales() exists only from API level 24, so the call is kept in this holder
     * class.
     */
    public static class Api24Impl {
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
