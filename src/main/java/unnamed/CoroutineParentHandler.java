/*
 * Job node that links a child to its parent job. cancelWith passes a child failure to the parent's
 * handleChildFailure and returns its answer, and on completion the stored handler receives the
 * parent job. isActive always reports true.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class CoroutineParentHandler extends AbstractJob implements CancellableParent {
    public final EventHandler handler;

    public CoroutineParentHandler(EventHandler eventHandler) {
        this.handler = eventHandler;
    }

    @Override
    public boolean cancelWith(Throwable th) {
        return getParent2().handleChildFailure(th);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void handleCompletion(Throwable th) {
        this.handler.handleEvent(getParent2());
    }

    @Override
    public Job getParent() {
        return getParent2();
    }
}
