/*
 * Supplies one shared listener that ignores everything: both boolean queries return false, the
 * event and transition callbacks hand back this same instance, and context handling falls through
 * to the interface's default.
 */
package unnamed;

public final class NoOpTransition implements TransitionListener {
    public static final NoOpTransition instance = new NoOpTransition();
    @Override
    public boolean isEnabled(boolean enabled) {
        return false;
    }
    @Override
    public TransitionListener onEvent(int event, TransitionContext context) {
        return this;
    }
    @Override
    public TransitionListener onTransition(TransitionNode from, TransitionNode to) {
        return this;
    }
    @Override
    public boolean isSuppressed(boolean suppressed) {
        return false;
    }
    @Override
    public TransitionListener onContext(TransitionContext context) {
        return TransitionListener.super.onContext(context);
    }
}
