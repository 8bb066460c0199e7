/*
 * Optional dialog lifecycle hooks; each default does nothing except null-check its argument via
 * getClass.
 */
package unnamed;

public interface LifecycleCallbacks2 {
    default void onEnter(DialogFragmentBase dialogFragmentBase) {
        dialogFragmentBase.getClass();
    }

    default void onExit(DialogFragmentBase dialogFragmentBase) {
        dialogFragmentBase.getClass();
    }

    default void onSuspend(DialogFragmentBase dialogFragmentBase) {
        dialogFragmentBase.getClass();
    }
}
