/*
 * Runs loader jobs and routes their outcomes to a ResponseHandler held in a LazyInstance. The
 * handler type is chosen by createHandler from the requested class, and TrackingDispatcher is
 * passed to setEnabled$default at construction. Most public methods delegate to handler.get().
 * execute builds a job from the loader, sends a non-null success to handleResult and an error to
 * handleError with the same LoadStamp, then starts it.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class RequestExecutor {

    public RequestExecutor() {
        // Every handler the lazy factory builds goes through createHandler, which links it back to
        // this executor with setExecutor.
        LazyInstance<ResponseHandler> lazyHandler = new LazyInstance<>(type -> createHandler(this, type));
        LazyInstance.setEnabled$default(lazyHandler, TrackingDispatcher.class, null, 2, null);
        this.handler = lazyHandler;
    }

    public String requesterName;

    public LoadObserver callback;

    public final LazyInstance<ResponseHandler> handler;

    /**
     * Starts as ABANDON; nothing in this class changes it.
     */
    public CancelPolicy state = CancelPolicy.ABANDON;

    public final <T> boolean matches(T checkObject) {
        return handler.get().postEvent(checkObject);
    }

    public final void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    public final boolean isEnabled() {
        return handler.get().isEnabled();
    }

    public final LoadObserver getCallback() {
        return this.callback;
    }

    public final <T> LoadStamp submit(Factory<T> loader) {
        return this.handler.get().dispatch(loader);
    }

    public final CancelPolicy getState() {
        return this.state;
    }

    public final void flush() {
        this.handler.get().flush();
    }

    public final Outcome.Success<Object> getDispatcher() {
        return this.handler.get().getResult();
    }

    public final boolean isBusy() {
        return this.handler.get().isActive();
    }

    public final RequestExecutor setCallback(LoadObserver callback) {
        this.callback = callback;
        return this;
    }

    public final Job execute(Factory<?> loader, LoadStamp stamp) {
        // Both callbacks are attached before start() and both carry the stamp passed in.
        return loader.make().onSuccess(result -> onResult(this, stamp, result)).onError(error -> onError(this, stamp, error)).start();
    }

    public static Unit onResult(RequestExecutor executor, LoadStamp loadStamp, Object result) {
        // A null success result never reaches the handler. ErrorsKt.fail is called instead, with
        // requesterName in the message, which is null unless setRequesterName ran.
        if (result != null) {
            executor.handler.get().handleResult(loadStamp, result);
            return Unit.INSTANCE;
        }
        ErrorsKt.fail("Null result is not allowed for a requester <", executor.requesterName, ">");
        return null;
    }

    public static Unit onError(RequestExecutor executor, LoadStamp loadStamp, Throwable error) {
        executor.handler.get().handleError(loadStamp, error);
        return Unit.INSTANCE;
    }

    public static ResponseHandler createHandler(RequestExecutor r, Class cls) {
        ResponseHandler responseHandler;
        // TrackingDispatcher, ImageResponseHandler and LoadStateObserver each map to a fresh
        // instance of that class. Any other class falls back to a TrackingDispatcher, and cls must
        // be non-null.
        if (cls.equals(TrackingDispatcher.class)) {
            responseHandler = new TrackingDispatcher();
        } else {
            if (cls.equals(ImageResponseHandler.class)) {
                responseHandler = new ImageResponseHandler();
            } else {
                if (cls.equals(LoadStateObserver.class)) {
                    responseHandler = new LoadStateObserver();
                } else {
                    responseHandler = new TrackingDispatcher();
                }
            }
        }
        responseHandler.setExecutor(r);
        return responseHandler;
    }

}
