package unnamed;

import androidx.transition.Transition;

/**
 * A no-op implementation of the {@link
 * Transition.TransitionListener} interface. This implementation is intended to serve as a base
 * class for custom listeners wishing to selectively override individual methods
 * while ignoring others.
 */
public class NoOpTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }
}
