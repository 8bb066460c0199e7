package unnamed;

import kotlin.text.StringsKt;

public final class PermissionFlagProvider implements DataEntry {
   /**
    * Decoded from bytes once, when each instance is built.
    */
   public final String key = JvmStringsKt.bytesToString(new byte[]{112, 101, 114, 109, 105, 115, 115, 105, 111, 110, 95, 115, 116, 111, 114, 97, 103, 101});

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public Boolean get() {
      // Queried on every call, so a permission change shows up on the next read.
      return VersionBridge.instance.getImpl().isGranted();
   }
}
