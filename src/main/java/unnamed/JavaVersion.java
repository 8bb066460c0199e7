/*
 * Finds the running Java major version from the java.version property, computed once at class load
 * into JAVA_VERSION; parsing tries the dotted form first, then leading digits, then falls back to
 * 6.
 */
package unnamed;

public final class JavaVersion {
   public static final int JAVA_VERSION = currentJavaVersion();

   public static int currentJavaVersion() {
      return parseVersion(System.getProperty("java.version"));
   }

   public static int parseVersion(String versionString) {
      int major = parseMajorVersion(versionString);
      if (major == -1) {
         major = parseLeadingDigits(versionString);
      }

      return major == -1 ? 6 : major;
   }

   public static int parseMajorVersion(String versionString) {
      try {
         String[] parts = versionString.split("[._]", 3);
         int firstComponent = Integer.parseInt(parts[0]);
         // Old style "1.8.0_292" splits into [1, 8, 0_292] and gives 8, while "11.0.2" gives 11;
         // "9-ea" fails to parse here and returns -1.
         return firstComponent == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : firstComponent;
      } catch (NumberFormatException e) {
         return -1;
      }
   }

   public static int parseLeadingDigits(String versionString) {
      try {
         StringBuilder digits = new StringBuilder();

         for(int i = 0; i < versionString.length(); ++i) {
            char c = versionString.charAt(i);
            if (!Character.isDigit(c)) {
               break;
            }

            digits.append(c);
         }

         // With no leading digits the builder is empty and parseInt throws, so -1 comes back;
         // "9-ea" yields 9.
         return Integer.parseInt(digits.toString());
      } catch (NumberFormatException e) {
         return -1;
      }
   }

   public static boolean isJava9OrLater() {
      return JAVA_VERSION >= 9;
   }
}
