/*
 * Load coordinator that, in REPLACE mode, routes requests through Router instead of starting them
 * directly: createLoader stamps the request with the current generation and time, sends it as
 * SubmitParams and returns the stamp at once. onResult casts its data to SubmitParams, records the
 * generation in pendingId and starts the load. deliverResult and onLoadError compare pendingId
 * with the current generation: on a match the outcome is routed on as a LoadResults value;
 * otherwise a success goes to the base delivery and an error reaches only the base handler.
 */
package unnamed;

public final class CacheSubmitter extends LoaderAwareBase {
    /**
     * Generation recorded when a load starts; volatile, so a write is visible to reads on other
     * threads without locking.
     */
    public volatile int pendingId;

    @Override
    public LoadStamp createLoader(ValueFactory<?> request) {
        // getClass() serves as a null check: a null request throws NullPointerException here.
        request.getClass();
        if (getLoader().getMode() != LoadMode.REPLACE) {
            return super.createLoader(request);
        }
        Class<CacheSubmitter> type = CacheSubmitter.class;

        // The stamp is returned to the caller before the routed request has started any load.
        LoadStamp loadStamp = new LoadStamp(this.getGeneration(), System.currentTimeMillis());
        
        Router.navigateDefault(this, type, new SubmitParams(request, loadStamp), false, 4, null);
        return loadStamp;
    }

    public static final class SubmitParams {
        public final ValueFactory<?> request;
        public final LoadStamp stamp;

        public SubmitParams(ValueFactory<?> request, LoadStamp stamp) {
            request.getClass();
            stamp.getClass();
            this.request = request;
            this.stamp = stamp;
        }

        
        public final ValueFactory<?> getRequest() {
            return this.request;
        }

        
        public final LoadStamp getStamp() {
            return this.stamp;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubmitParams)) {
                return false;
            }
            SubmitParams otherParams = (SubmitParams) other;
            if (!KotlinStubsKt.objectsEqual(this.request, otherParams.request)) {
                return false;
            }
            if (!KotlinStubsKt.objectsEqual(this.stamp, otherParams.stamp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields that equals compares, as 31 * request hash + stamp
            // hash, so equal params always hash alike.
            return (this.request.hashCode() * 31) + this.stamp.hashCode();
        }

        @Override
        public String toString() {
            
            return "Params(maker=" + this.request + ", stamp=" + this.stamp + ")";
        }
    }

    @Override
    public void onLoadError(LoadStamp stamp, Throwable e) {
        stamp.getClass();
        e.getClass();
        super.onLoadError(stamp, e);
        // If the generation has changed since onResult recorded it, the error is not routed on.
        if (this.pendingId != this.getGeneration()) {
            return;
        }

        Router.navigateDefault(this, 
            SessionTracker.class, 
            new LoadResults.Failure(stamp, e), 
            false, 4, null
        );
    }

    @Override
    
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        data.getClass();
        
        SubmitParams params = (SubmitParams) data;
        // Set before startLoad, so a result or error delivered during startLoad already finds a
        // matching generation.
        this.pendingId = this.getGeneration();

        LoadObserver loadObserver = getLoader().getObserver();
        // The observer may be null; the load still starts without the notification.
        if (loadObserver != null) {
            loadObserver.onLoadStarted(getLoader(), params.getStamp());
        }
        getLoader().startLoad(params.getRequest(), params.getStamp());
    }

    @Override
    public void deliverResult(LoadStamp stamp, Object data) {
        stamp.getClass();
        data.getClass();
        // On a mismatch the data takes the base delivery path instead of being routed as a
        // Success.
        if (this.pendingId != this.getGeneration()) {
            super.deliverResult(stamp, data);
            return;
        }
        Router.navigateDefault(this, 
            TimedEventHolder.class, 
            new LoadResults.Success<>(stamp, data), 
            false, 4, null
        );
    }
}
