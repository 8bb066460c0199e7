package unnamed;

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
    public ParentJob getParent() {
        return getParent2();
    }
}
