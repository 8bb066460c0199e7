/*
 * Default hooks that run the DelegateHost behavior first, then call onComplete, for both state
 * changes and attach.
 */
package unnamed;

public interface ImportListener extends DelegateHost {

    void onComplete();

    @Override
    default void onStateChanged(boolean isLandscape, EditionMode state) {
        // Throws on a null state before any inherited work runs.
        state.getClass();
        DelegateHost.super.onStateChanged(isLandscape, state);
        onComplete();
    }

    @Override
    default void attach(FragmentLifecycleDelegate owner, FeatureKey serializer) {
        owner.getClass();
        serializer.getClass();
        DelegateHost.super.attach(owner, serializer);
        onComplete();
    }

}
