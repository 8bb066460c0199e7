/*
 * Models a named feature that decides from a firmware version whether it is supported and can
 * produce a message for when it is not. The minimum-version subclass accepts versions that compare
 * at or above a required version built from three numbers, and it names that version in its
 * message.
 */
package unnamed;

public abstract class FeatureSupport<T extends VersionedStore<T>> {
    public final String featureName;

    public abstract boolean isSupported(FirmwareVersion version);

    public static class MinVersionSupport<T extends VersionedStore<T>> extends FeatureSupport<T> {
        public final FirmwareVersion requiredVersion;

        /**
         * Builds the required version once from the major, minor and patch arguments.
         */
        public MinVersionSupport(String featureName, int major, int minor, int patch) {
            super(featureName);
            this.requiredVersion = new FirmwareVersion(major, minor, patch);
        }

        @Override
        public String unsupportedMessage() {
            return String.format("%s requires YubiKey %s or later", featureName, requiredVersion);
        }

        @Override
        public boolean isSupported(FirmwareVersion version) {
            // A major version of 0 is accepted regardless of the required version
            return version.major == 0 || version.compareTo(requiredVersion) >= 0;
        }
    }

    public FeatureSupport(String featureName) {
        this.featureName = featureName;
    }

    public String unsupportedMessage() {
        return String.format("%s is not supported by this YubiKey", featureName);
    }
}
