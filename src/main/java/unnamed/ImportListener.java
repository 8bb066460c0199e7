package unnamed;

public interface ImportListener extends DelegateHost {

    void onComplete();

    @Override
    default void onStateChanged(boolean z, EditionMode state) {
        state.getClass();
        DelegateHost.super.onStateChanged(z, state);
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
