/*
 * Turns a BaseActivityFragment subclass into a new instance by testing it against six known
 * classes with Objects2.isEqual, one branch for each. createForClass returns null for any other
 * class, and create passes that case to Failures3.fail with the class before it returns null.
 */
package unnamed;

public final class ActionFactory {

    public static final ActionFactory instance = new ActionFactory();

    public final BaseActivityFragment create(final Class<? extends BaseActivityFragment> key) {
        // Calling getClass() on key throws NullPointerException for a null key before any lookup
        // is made.
        key.getClass();
        BaseActivityFragment handler = createForClass(key);
        if (handler != null) {
            return handler;
        } else {
            Failures3.fail("Unknown type: ", key);
            return null;
        }
    }

    public final BaseActivityFragment createForClass(final Class<? extends BaseActivityFragment> key) {
        key.getClass();
        if (Objects2.isEqual(key, MainContentController.class)) {
            return new MainContentController();
        } else if (Objects2.isEqual(key, SplashActivity.class)) {
            return new SplashActivity();
        } else if (Objects2.isEqual(key, MainLockState.class)) {
            return new MainLockState();
        } else if (Objects2.isEqual(key, UpgradeFragment.class)) {
            return new UpgradeFragment();
        } else if (Objects2.isEqual(key, LegacyStorageFragment.class)) {
            return new LegacyStorageFragment();
        } else if (Objects2.isEqual(key, MainSetupBackupState.class)) {
            return new MainSetupBackupState();
        } else return null;
    }

}
