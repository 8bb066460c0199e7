package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {

    public static String getManufacturer() {
        String str = Build.MANUFACTURER;
        if (str != null) {
            // Lowercased with Locale.ENGLISH so the comparison is not affected by the device
            // locale. A null manufacturer gives "".
            return str.toLowerCase(Locale.ENGLISH);
        }
        return "";
    }

    public static boolean isMeizu() {
        return getManufacturer().equals("meizu");
    }
}
