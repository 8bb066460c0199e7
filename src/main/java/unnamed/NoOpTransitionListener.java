package unnamed;

/**
 * A no-op implementation of the {@link
 * Transition2.TransitionListener} interface. This implementation is intended to serve as a base
 * class for custom listeners wishing to selectively override individual methods
 * while ignoring others.
 */
public class NoOpTransitionListener implements Transition2.TransitionListener {

    @Override
    public void onTransitionStart(Transition2 transition) {
    }

    @Override
    public void onTransitionEnd(Transition2 transition) {
    }

    @Override
    public void onTransitionPause(Transition2 transition) {
    }

    @Override
    public void onTransitionResume(Transition2 transition) {
    }

    @Override
    public void onTransitionCancel(Transition2 transition) {
    }
}
