/*
 * Supplies ABI names from the device build and loads native libraries through System.load and
 * System.loadLibrary, converting between plain names and lib-prefixed .so file names.
 */
package unnamed;

import android.os.Build;

public final class NativeLoader implements ExternalLibraryLoader.FileStore {

   @Override
   public String[] getFiles() {
      String[] abis = Build.SUPPORTED_ABIS;
      // SUPPORTED_ABIS is used whenever it is non-empty. Only an empty array falls back to CPU_ABI
      // and CPU_ABI2.
      if (abis.length > 0) {
         return abis;
      }

      String secondaryAbi = Build.CPU_ABI2;
      if (!AbiUtils.isValidAbi(secondaryAbi)) {
         return new String[]{Build.CPU_ABI, secondaryAbi};
      }

      return new String[]{Build.CPU_ABI};
   }

   @Override
   public void setBasePath(String os) {
      System.load(os);
   }

   @Override
   public void deleteEntry(String path) {
      System.loadLibrary(path);
   }

   @Override
   public String getFilePath(String path) {
      if (path.startsWith("lib") && path.endsWith(".so")) {
         return path;
      }

      return System.mapLibraryName(path);
   }

   @Override
   public String getFileName(String path) {
      // This strips three characters from each end, so "libfoo.so" gives "foo". It assumes the lib
      // and .so form that getFilePath returns.
      return path.substring(3, path.length() - 3);
   }
}
