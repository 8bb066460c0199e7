/*
 * Detects device makers by substring match on the lowercased Build.MANUFACTURER, which is read on
 * first use through a non-synchronized lazy and then reused.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class DeviceChecks {
    public static final DeviceChecks INSTANCE;
    public static final Lazy manufacturerLazy;
    
    public static String readManufacturer() {
        String s = Build.MANUFACTURER;
        if (s != null) {
            // The ENGLISH locale keeps lowercasing independent of the device language; a null
            // manufacturer becomes the empty string, which matches neither check.
            s = s.toLowerCase(Locale.ENGLISH);
            return s;
        }
        return "";
    }
    
    public final boolean isSamsung() {
        return StringsKt.contains(this.getManufacturer(), "samsung", false);
    }
    
    public final boolean isVivo() {
        return StringsKt.contains(this.getManufacturer(), "vivo", false);
    }
    
    public final String getManufacturer() {
        final Lazy manufacturerLazy = DeviceChecks.manufacturerLazy;
        return (String) manufacturerLazy.getValue();
    }
    
    static {
        INSTANCE = new DeviceChecks();
        manufacturerLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, DeviceChecks::readManufacturer);
    }
}
