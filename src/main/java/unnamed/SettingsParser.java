/*
 * Parses settings JSON by reading settings_version and picking a transform: version 3 uses
 * SettingsTransformV3, and any other version logs a warning and uses DefaultConfigProvider, which
 * then parses with the stored Clock.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {

   public final Clock transport;

   public SettingsParser(Clock transport) {
      this.transport = transport;
   }

   public static JsonResponseParser transformForVersion(int version) {
      switch (version) {
         case 3:
            return new SettingsTransformV3();
         default:
            Logger logger = LogHolder.getLogger();
            logger.warn("Could not determine SettingsJsonTransform for settings version " + version +
                        ". Using default settings values.");
            return new DefaultConfigProvider();
      }
   }

   public Window2 parse(JSONObject data) throws JSONException {
      // getInt throws JSONException if the key is missing or not numeric, before any transform is
      // chosen.
      int version = data.getInt("settings_version");
      return transformForVersion(version).parse(this.transport, data);
   }
}
