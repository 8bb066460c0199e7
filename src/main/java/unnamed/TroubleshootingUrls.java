package unnamed;

/**
 * Builds links into the Gson troubleshooting guide.
 */
public final class TroubleshootingUrls {
  /**
   * The anchor is appended after '#' unencoded. A null anchor yields "#null".
   */
  public static String troubleshootingUrl(String anchor) {
    return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + anchor;
  }
}
