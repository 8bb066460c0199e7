package unnamed;

public final class SafeVersion {
   public static String getVersionString() {
      try {
         // Returns null when Version cannot be loaded at runtime.
         return Version.DEFAULT.toString();
      } catch (NoClassDefFoundError e) {
         return null;
      }
   }
}
