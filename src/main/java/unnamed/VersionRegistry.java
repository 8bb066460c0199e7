/*
 * Keeps one shared version map; getVersions stores the "java" entry under the class lock and
 * returns the live map, not a copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class VersionRegistry {
   public static final Map<String, Object> versions;

   static {
      new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
      versions = new HashMap<>();
      new TaggedLog("PlayCoreVersion");
   }

   public static synchronized Map<String, Object> getVersions() {
      Map<String, Object> result = versions;
      result.put("java", 20002);
      return result;
   }
}
