package unnamed;

import kotlinx.coroutines.Job;

/**
 * The loading state: runs the request's task through the executor; its result (with the
 * matching stamp) leads to LoadStateObserver, its failure back to TrackingDispatcher. A new
 * dispatch (CancelPolicy.ABANDON) cancels it.
 */
public final class ImageResponseHandler extends ResponseHandler {
    public LoadStamp stamp;
    public Job job;

    public static final class Request {
        public final Factory<?> factory;
        public final LoadStamp stamp;

        public Request(Factory<?> factory, LoadStamp stamp) {
            this.factory = factory;
            this.stamp = stamp;
        }
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        Request request = (Request) data;
        this.stamp = request.stamp;
        LoadObserver callback = getExecutor().getCallback();
        if (callback != null) {
            callback.onStart(getExecutor(), request.stamp);
        }
        this.job = getExecutor().execute(request.factory, request.stamp);
    }

    @Override
    public LoadStamp dispatch(Factory<?> factory) {
        Job running = this.job;
        this.job = null;
        if (running != null && getExecutor().getState() == CancelPolicy.ABANDON) {
            running.cancel(null);
        }
        return super.dispatch(factory);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void handleResult(LoadStamp stamp, Object data) {
        if (stamp.equals(this.stamp)) {
            this.job = null;
            Router.navigateDefault(this, LoadStateObserver.class, new Outcome.Success<>(stamp, data), false, 4, null);
        }
    }

    @Override
    public void handleError(LoadStamp stamp, Throwable error) {
        if (stamp.equals(this.stamp)) {
            this.job = null;
            Router.navigateDefault(this, TrackingDispatcher.class, new Outcome.Failure(stamp, error), false, 4, null);
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        this.stamp = null;
    }
}
