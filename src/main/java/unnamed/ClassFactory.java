/*
 * Builds one of three ComponentHostBase subclasses from its class object.
 */
package unnamed;

public final class ClassFactory {
    public static final ClassFactory INSTANCE = new ClassFactory();

    public final ComponentHostBase create(Class<? extends ComponentHostBase> type) {
        ComponentHostBase instance = this.instantiate(type);
        // instantiate returns null for an unlisted class. In that case create reports the failure
        // through Failures3 and returns null.
        if (instance != null) {
            return instance;
        } else {
            Failures3.fail("Unknown type: ", type);
            return null;
        }
    }

    public final ComponentHostBase instantiate(Class<? extends ComponentHostBase> type) {
        // Matching uses Objects2.equal on exact classes, so a subclass of a listed type yields
        // null.
        if (Objects2.equal(type, LauncherScreen.class)) {
            return new LauncherScreen();
        } else if (Objects2.equal(type, FileGridFragment.class)) {
            return new FileGridFragment();
        } else {
            return Objects2.equal(type, ListScreen.class) ? new ListScreen() : null;
        }
    }
}
