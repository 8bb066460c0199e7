/*
 * Sends image load requests and data events through Router, stamping each with the owner id.
 * dispatch stamps the request with the current time and returns that stamp, and postEvent wraps
 * the data in Outcome.Success for LoadStateObserver. onResult keeps the last Outcome.Failure,
 * reports it to the executor's callback, and clears it on any other result.
 */
package unnamed;

public final class TrackingDispatcher extends ResponseHandler {
    public Outcome.Failure pendingEvent;

    @Override
    public LoadStamp dispatch(Factory<?> factory) {
        factory.getClass();
        Class<ImageResponseHandler> handlerClass = ImageResponseHandler.class;
        LoadStamp stamp = new LoadStamp(this.getOwnerId(), System.currentTimeMillis());
        Router.navigateDefault(this, handlerClass, new ImageResponseHandler.Request(factory, stamp), false, 4, null);
        return stamp;
    }

    @Override
    public <T> boolean postEvent(T data) {
        int ownerId = this.getOwnerId();
        LoadStamp stamp = new LoadStamp(ownerId, 0L, 2, null);
        // Null data fails here, after the stamp is built and before routing.
        data.getClass();
        Router.navigateDefault(this, LoadStateObserver.class, new Outcome.Success<>(stamp, data), false, 4, null);
        return true;
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        if (event instanceof Outcome.Failure) {
            Outcome.Failure failure = (Outcome.Failure) event;
            this.pendingEvent = failure;
            LoadObserver callbacks = this.getExecutor().getCallback();
            if (callbacks != null) {
                callbacks.onFailure(this.getExecutor(), failure.getOwner(), failure.getError());
            }
            return;
        }
        this.pendingEvent = null;
    }
}
