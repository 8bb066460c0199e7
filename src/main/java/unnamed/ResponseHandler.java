package unnamed;

/**
 * A state of a RequestExecutor's load: idle (TrackingDispatcher, keeping the last failure),
 * loading (ImageResponseHandler) or loaded (LoadStateObserver, keeping the result). The
 * executor hands each call to its current state; by default a state starts a new load on
 * dispatch and ignores the rest.
 */
public abstract class ResponseHandler extends Router {
    public RequestExecutor executor;

    public final void setExecutor(RequestExecutor executor) {
        this.executor = executor;
    }

    public final RequestExecutor getExecutor() {
        return executor;
    }

    /** The number this executor's stamps carry. */
    public final int getOwnerId() {
        return System.identityHashCode(executor);
    }

    /** Starts a load through factory and returns its stamp. */
    public LoadStamp dispatch(Factory<?> factory) {
        factory.getClass();
        LoadStamp stamp = new LoadStamp(getOwnerId(), System.currentTimeMillis());
        Router.navigateDefault(this, ImageResponseHandler.class, new ImageResponseHandler.Request(factory, stamp), false, 4, null);
        return stamp;
    }

    /** Takes a result offered from outside a load; false when this state does not take one. */
    public <T> boolean postEvent(T data) {
        return false;
    }

    /** Hands the kept result on and lets it go, unless the state retains it. */
    public void flush() {
    }

    /** The kept result of the last load, or null. */
    public Outcome.Success<Object> getResult() {
        return null;
    }

    /** True while a load runs. */
    public boolean isActive() {
        return false;
    }

    public boolean isRetained() {
        return false;
    }

    public void handleResult(LoadStamp stamp, Object data) {
    }

    public void handleError(LoadStamp stamp, Throwable error) {
    }

    public void onReset() {
    }

    @Override
    public void onExit() {
        super.onExit();
        onReset();
    }
}
