/*
 * Writes the given value straight into the Configuration's public colorMode field.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtils {
  public static void setColorMode(Configuration configuration, int value) {
    configuration.colorMode = value;
  }
}
