package unnamed;

public final class GsonLinks {

  /** Returns a link to a troubleshooting entry for the given anchor. */
  public static String troubleshootingUrl(String anchor) {
    // anchor is appended unencoded as the URL fragment.
    return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + anchor;
  }
}
