package unnamed;

public final class SafeVersion {
   public static String getVersionString() {
      try {
         // Returns null when Version2 cannot be loaded at runtime.
         return Version2.DEFAULT.toString();
      } catch (NoClassDefFoundError e) {
         return null;
      }
   }
}
