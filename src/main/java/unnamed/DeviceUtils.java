/*
 * Reads the device manufacturer in lower case using English casing rules and gives an empty string
 * when it is unset, so isMeizu is then false.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            return manufacturer.toLowerCase(Locale.ENGLISH);
        }
        return "";
    }

    public static boolean isMeizu() {
        return getManufacturer().equals("meizu");
    }
}
