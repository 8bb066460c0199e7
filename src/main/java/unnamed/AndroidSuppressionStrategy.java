/*
 * Attaches a suppressed exception to its cause, calling Throwable.addSuppressed directly when the
 * platform level allows it and falling back to the superclass otherwise; the Android SDK level is
 * read once, reflectively, in a nested holder.
 */
package unnamed;

public class AndroidSuppressionStrategy extends ThrowableSuppression {
    /**
     * A missing level counts as new enough, so off Android, where sdkInt is null, this always
     * returns true.
     */
    private final boolean isSdkAtLeast(int apiLevel) {
        Integer sdkInt = SdkIntHolder.sdkInt;
        return sdkInt == null || sdkInt.intValue() >= apiLevel;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        if(this.isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
            return;
        }
        super.addSuppressed(cause, exception);
    }

    public static final class SdkIntHolder {
        public static final SdkIntHolder INSTANCE = new SdkIntHolder();
        // Android SDK level read reflectively, or null when not running on Android
        public static final Integer sdkInt;

        static {
            Integer valueOfSdkInt;
            try {
                Object sdkValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                valueOfSdkInt = sdkValue instanceof Integer ? ((Integer)sdkValue) : null;
            }
            catch(Throwable unused_ex) {
                valueOfSdkInt = null;
            }
            // Zero or negative levels are stored as null and treated like not running on Android.
            sdkInt = valueOfSdkInt == null || valueOfSdkInt.intValue() <= 0 ? null : valueOfSdkInt;
        }
    }

}
