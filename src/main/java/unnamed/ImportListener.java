package unnamed;

public interface ImportListener extends DelegateHost {

    void onComplete();

    @Override
    default void onStateChanged(boolean z, AdType2 state) {
        state.getClass();
        DelegateHost.super.onStateChanged(z, state);
        onComplete();
    }

    @Override
    default void setContentWithOwner(LifecycleProvider owner, EditorType serializer) {
        owner.getClass();
        serializer.getClass();
        DelegateHost.super.setContentWithOwner(owner, serializer);
        onComplete();
    }

}
