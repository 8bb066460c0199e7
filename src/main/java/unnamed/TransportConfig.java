/*
 * Static accessors for transport settings: the default cache configuration, a fixed events package
 * name, the caller's package name and the synchronized component value.
 */
package unnamed;

import android.content.Context;

public abstract class TransportConfig {

    public static CacheConfig getPriority() {
        return CacheConfig.DEFAULT;
    }

    public static String getEventsPackageName() {
        return "com.google.android.datatransport.events";
    }

    public static String packageNameOf(Context context) {
        return context.getPackageName();
    }

    public static int getSynchronizedValue() {
        return Component.SYNCHRONIZED;
    }
}
