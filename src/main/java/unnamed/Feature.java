/*
 * Describes features whose support depends on the device or on a permission key. Each constructor
 * adds the new instance to one shared static set, and getAll exposes that set read-only. A feature
 * counts as supported if its subclass reports device support or its permission appears in a name
 * set fetched from the WebKit provider factory. The subclasses fix device support as always true,
 * always false or an SDK level threshold.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class Feature implements PlatformFeature {

    public static Set<Feature> getAll() {
        // The wrapper is a view over the registry rather than a copy, so features constructed
        // later also appear through it.
        return Collections.unmodifiableSet(registry);
    }

    public static final Set<Feature> registry = new HashSet<>();

    public final String key;
    public final String permission;

    public Feature(String key, String permission) {
        this.key = key;
        this.permission = permission;
        // Registration happens in the base constructor, before the subclass constructor finishes,
        // so every subclass instance is added as soon as it is created.
        registry.add(this);
    }

    @Override public String getLabel() {
        return key;
    }

    @Override public boolean isSupported() {
        // The two checks are combined with OR. For example, an Android13Feature on API 30 is still
        // supported if its permission is in the name set, and an UnsupportedFeature depends only
        // on that set.
        return isSupportedOnDevice() || isPermissionGranted();
    }

    public boolean isPermissionGranted() {
        // Reading PermissionNames.names here is what first initializes the nested holder class.
        return PermissionChecker.hasPermission(PermissionNames.names, permission);
    }

    public abstract boolean isSupportedOnDevice();

    /** Holds the names, loaded on first use. */
    public static class PermissionNames {
        /**
         * The JVM initializes this class on its first access, so the provider factory is queried
         * once and its names are copied into a set that is reused afterwards.
         */
        public static final Set<String> names = new HashSet<>(
                Arrays.asList(WebKitGlobalValues.getProviderFactory().getNames()));
    }

    public static class UnconditionalFeature extends Feature {

        public UnconditionalFeature(String key, String permission) {
            super(key, permission);
        }

        @Override public final boolean isSupportedOnDevice() {
            return true;
        }
    }

    /**
     * Behaves the same as UnconditionalFeature: device support is always true, so isSupported is
     * always true.
     */
    public static class AlwaysSupportedFeature extends Feature {

        public AlwaysSupportedFeature(String key, String permission) {
            super(key, permission);
        }

        @Override public final boolean isSupportedOnDevice() {
            return true;
        }
    }

    public static class UnsupportedFeature extends Feature {

        public UnsupportedFeature(String key, String permission) {
            super(key, permission);
        }

        @Override
        public final boolean isSupportedOnDevice() {
            return false;
        }
    }

    /** Android API 26. */
    public static class Android8Feature extends Feature {

        public Android8Feature(String key, String permission) {
            super(key, permission);
        }

        @Override
        public final boolean isSupportedOnDevice() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }
    }

    /** Android API 27. */
    public static class Android8_1Feature extends Feature {

        public Android8_1Feature(String key, String permission) {
            super(key, permission);
        }

        @Override
        public final boolean isSupportedOnDevice() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        }
    }

    /** Android API 28. */
    public static class Android9Feature extends Feature {

        public Android9Feature(String key, String permission) {
            super(key, permission);
        }

        @Override
        public final boolean isSupportedOnDevice() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        }
    }

    /** Android API 29. */
    public static class Android10Feature extends Feature {

        public Android10Feature(String key, String permission) {
            super(key, permission);
        }

        @Override
        public final boolean isSupportedOnDevice() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
    }

    /** Android API 33. */
    public static class Android13Feature extends Feature {

        public Android13Feature(String key, String permission) {
            super(key, permission);
        }

        @Override
        public final boolean isSupportedOnDevice() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
    }
}
