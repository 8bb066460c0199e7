/*
 * Base fragment holding a loader plus hook methods whose defaults do nothing, return false or
 * return null. Subclasses override the hooks; setLoader must run before getLoader or
 * deliverResult, since both read the loader. Results travel from deliverResult to the loader's
 * parent observer.
 */
package unnamed;

public abstract class LoaderAwareBase extends BaseFragment3 {
    public RequestDispatcher loader;

    public LoaderHost.Callbacks<Object> createLoaderCallbacks() {
        return null;
    }

    public boolean isLoaded() {
        return false;
    }

    public <T> boolean isValid(T t) {
        return false;
    }

    public void loadData() {
        // The default load moves to the SessionTracker screen rather than loading anything.
        BaseFragment3.moveTo(this, SessionTracker.class, null, true, 2, null);
    }

    public void deliverResult(LoadStamp loadStamp, Object result) {
        // The getClass calls throw on null arguments.
        loadStamp.getClass();
        result.getClass();

        // Without a parent observer the result is dropped silently.
        StreamObserver observer = getLoader().getParent();
        if (observer != null) {
            observer.onItem(getLoader(), loadStamp, result);
        }
    }

    public final RequestDispatcher getLoader() {
        RequestDispatcher loader = this.loader;
        if (loader != null) {
            return loader;
        }
        // The helper is called when setLoader has not yet run; null is returned only if it
        // returns.
        KotlinStubsKt.throwLateinitNotInitialized("loader");
        return null;
    }

    public LoadStamp createLoader(ValueFactory<?> factory) {
        factory.getClass();
        return null;
    }

    public void onLoadError(LoadStamp loadStamp, Throwable error) {
        loadStamp.getClass();
        error.getClass();
    }

    public boolean shouldReload() {
        return false;
    }

    public final void setLoader(RequestDispatcher requestDispatcher) {
        requestDispatcher.getClass();
        this.loader = requestDispatcher;
    }
}
