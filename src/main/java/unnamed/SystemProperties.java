/*
 * Reads configuration strings by name, first from security properties, then from a per-thread
 * override map, then from system properties, and parses them as booleans or ints.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

public class SystemProperties {
   /**
    * Holds a Map of name to String per thread, consulted only when no security property of that
    * name exists.
    */
   public static final ThreadLocal overrides = new ThreadLocal();

   public static boolean getBooleanWithDefault(final String name, boolean defaultVal) {
      try {
         final String b = getProperty(name);
         return b == null ? defaultVal : parseBoolean(b);
      } catch (AccessControlException e) {
         // A denied read returns false, not defaultVal.
         return false;
      }
   }

   public static boolean parseBoolean(String b) {
      // Accepts only the four letters of true in any mix of case: TRUE and tRuE give true, while
      // null, yes and 1 give false.
      if (b == null || b.length() != 4) {
         return false;
      } else {
         return ((b.charAt(0) == 't') || (b.charAt(0) == 'T'))
            && ((b.charAt(1) == 'r') || (b.charAt(1) == 'R'))
            && ((b.charAt(2) == 'u') || (b.charAt(2) == 'U'))
            && ((b.charAt(3) == 'e') || (b.charAt(3) == 'E'));
      }
   }

   public static int getIntWithDefault(String name, int defaultVal) {
      final String b = getProperty(name);
      // A non-numeric value throws NumberFormatException, and unlike the boolean getters an
      // AccessControlException is not caught here.
      return b != null ? Integer.parseInt(b) : defaultVal;
   }

   public static String getProperty(final String name) {
      String val = (String) AccessController.doPrivileged(new PrivilegedAction() {
         public Object run() {
            return Security.getProperty(name);
         }
      });
      if (val != null) {
         return val;
      }

      Map t = (Map) overrides.get();
      if (t != null) {
         val = (String) t.get(name);
         if (val != null) {
            return val;
         }
      }

      return (String) AccessController.doPrivileged(new PrivilegedAction() {
         public Object run() {
            return System.getProperty(name);
         }
      });
   }

   public static boolean getBoolean(final String name) {
      try {
         return parseBoolean(getProperty(name));
      } catch (AccessControlException e) {
         return false;
      }
   }
}
