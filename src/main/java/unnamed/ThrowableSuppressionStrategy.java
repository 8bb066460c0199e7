package unnamed;

public class ThrowableSuppressionStrategy extends SuppressionStrategy {
  @Override
  public void addSuppressedException(Throwable cause, Throwable suppressed) {
    // suppressed is only available since Android 4.4 KitKat
    if (isAtLeastSdk(19)) {
      cause.addSuppressed(suppressed);
    } else {
      // Below SDK 19 the base strategy handles the suppressed exception.
      super.addSuppressedException(cause, suppressed);
    }
  }

  // An unknown version counts as new enough.
  private final boolean isAtLeastSdk(int sdk) {
    Integer version = SdkVersion.SDK_INT;
    return version == null || version >= sdk;
  }

  /**
   * Holds the Android SDK version, read reflectively; null when it is not available.
   */
  public static final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();

    public static final Integer SDK_INT;

    static {
      Integer sdkIntValue;
      try {
        Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        sdkIntValue = value instanceof Integer ? (Integer) value : null;
      } catch (Throwable e) {
        sdkIntValue = null;
      }
      // Zero or negative values are also treated as unknown (null).
      SDK_INT = sdkIntValue != null && sdkIntValue > 0 ? sdkIntValue : null;
    }
  }
}
