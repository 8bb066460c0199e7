/*
 * Declares a single-method boolean check, with a shared Defaults instance and a ready-made
 * condition that always passes.
 */
package unnamed;

public interface Condition2 {
    public static final Condition2.Defaults DEFAULT = Condition2.Defaults.INSTANCE;
    public static final Condition2 ALWAYS_TRUE = Condition2::alwaysTrue;

    static boolean alwaysTrue() {
        return true;
    }

    boolean check();

    public final class Defaults {
        public static final Condition2.Defaults INSTANCE = new Condition2.Defaults();
    }
}
