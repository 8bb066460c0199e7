/*
 * A request fragment whose arguments point a FileSizeCalculator2 at the app's mmkv directory,
 * which it obtains through DeviceInfo2.getFilesFile.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;

public final class MmkvConfig extends AsyncRequestFrag {
    public final int titleRes = StringIds.z8;

    public static File getMmkvDir() {
        return DeviceInfo2.getFilesFile(CoreApp.Companion.getInstance(), "mmkv");
    }

    @Override
    public FileSizeCalculator2.Params getRequestArgs() {
        // The directory is passed as a method reference, so it is resolved when the calculator
        // calls it, not when the arguments are built.
        return new FileSizeCalculator2.Params(MmkvConfig::getMmkvDir, null, null, null, 14, null);
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }
}
