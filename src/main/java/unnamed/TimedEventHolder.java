/*
 * Keeps the latest loaded event and the time it arrived, forwards it to the loader's observer, and
 * drops both on exit; shouldReload always returns true.
 */
package unnamed;

public final class TimedEventHolder extends LoaderAwareBase {
    public LoaderEvent.Loaded<Object> event;
    public Long timestamp;

    @Override
    public LoaderEvent.Loaded<Object> createLoaderCallbacks() {
        return this.event;
    }

    @Override
    public void onEvent(Object data) {
        super.onEvent(data);
        // The cast requires every event delivered here to be a LoaderEvent.Loaded; any other type
        // throws ClassCastException.
        LoaderEvent.Loaded<Object> event = (LoaderEvent.Loaded<Object>) data;
        this.event = event;
        this.timestamp = Long.valueOf(System.currentTimeMillis());
        StreamObserver observer = getLoader().getObserver();
        if (observer != null) {
            observer.onLoaded(getLoader(), event.getKey(), event.getValue());
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        this.event = null;
        this.timestamp = null;
    }

    @Override
    public boolean shouldReload() {
        return true;
    }
}
