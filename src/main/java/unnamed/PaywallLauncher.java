package unnamed;

/**
 * A permission the app asks the user for (storage access): whether it is granted, and the request
 * that the caller's screen starts and gets its result for.
 */
public interface PaywallLauncher {
    boolean isGranted();

    void requestPermission(ActivityLauncher launcher, int requestCode, Object tag);

    /** Kotlin's default-argument form: bit 4 of mask leaves out the tag. */
    static void launch(PaywallLauncher permission, ActivityLauncher launcher, int requestCode, Object tag, int mask, Object marker) {
        permission.requestPermission(launcher, requestCode, (mask & 4) != 0 ? null : tag);
    }
}
