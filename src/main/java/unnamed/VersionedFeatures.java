/*
 * Picks a random source by platform level: on API 34 or newer, or when the level cannot be read,
 * newRandom returns a ThreadLocalRandomSource, and otherwise it returns the parent's choice.
 * SdkVersion's static initializer reads the level by reflection when the class is first
 * initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VersionedFeatures extends AndroidSuppressionStrategy {

    @NonNull
    @Override
    public AbstractRandom newRandom() {
        return isSdkAtLeast(34) ? new ThreadLocalRandomSource() : super.newRandom();
    }

    public final boolean isSdkAtLeast(int api) {
        Integer sdk = SdkVersion.sdkInt;
        // A null level passes for every api, so when android.os.Build is absent the newer path is
        // taken.
        return sdk == null || sdk >= api;
    }

    /**
     * Reads the Android SDK_INT via reflection; {@code null} when it is
     * unavailable or not positive.
     */
    public static final class SdkVersion {

        public static final SdkVersion INSTANCE = new SdkVersion();

        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                Object val = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                value = (val instanceof Integer) ? (Integer) val : null;
            } catch (Throwable ignored) {
                value = null;
            }
            sdkInt = (value != null && value > 0) ? value : null;
        }
    }
}
