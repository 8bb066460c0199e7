/*
 * Adapts the native library loader interface to Android: it reports the device's ABIs from Build,
 * loads libraries through System, and converts between bare names and "lib<name>.so" file names.
 */
package unnamed;

import android.os.Build;

public final class AndroidNativeLoader implements NativeLinker.LibraryLoader {

    @Override
    public String[] getSupportedAbis() {
        // Falls back to the older CPU_ABI fields only when SUPPORTED_ABIS is empty, and adds
        // CPU_ABI2 only when it is non-empty.
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }

        if (!StringUtils.isEmpty(Build.CPU_ABI2)) {
            return new String[] { Build.CPU_ABI , Build.CPU_ABI2 };
        }
        return new String[] {Build.CPU_ABI };
    }

    @Override
    public void load(String filePath) {
        System.load(filePath);
    }

    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    @Override
    public String mapLibraryName(String name) {
        if ((name.startsWith("lib") && name.endsWith(".so"))) {
            return name;
        }
        return System.mapLibraryName(name);
    }

    @Override
    public String stripLibraryName(String mappedLibraryName) {
        // Inverse of mapLibraryName, so "libfoo.so" becomes "foo"; input shorter than six
        // characters throws.
        return mappedLibraryName.substring(3, mappedLibraryName.length() - 3);
    }
}
