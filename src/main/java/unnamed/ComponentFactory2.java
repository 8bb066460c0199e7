/*
 * Shared factory that builds a new Presenter for one of three exact classes. create returns null
 * for any other class, and obtain passes such a class to Failures3.fail.
 */
package unnamed;

public final class ComponentFactory2 {
    public static final ComponentFactory2 INSTANCE;

    static {
        INSTANCE = new ComponentFactory2();
    }

    public final Presenter obtain(Class<? extends Presenter> type) {
        Presenter component = this.create(type);
        if (component != null) {
            return component;
        }
        // This null return is reached only if Failures3.fail returns normally.
        Failures3.fail("Unknown type: ", type);
        return null;
    }

    public final Presenter create(final Class<? extends Presenter> type) {
        if (Objects2.equal(type, SelectionMenuFragment.class)) {
            return new SelectionMenuFragment();
        }
        if (Objects2.equal(type, FileSelectionMenuFragment.class)) {
            return new FileSelectionMenuFragment();
        }
        if (Objects2.equal(type, ScreenKey.class)) {
            return new ScreenKey();
        }
        return null;
    }
}
