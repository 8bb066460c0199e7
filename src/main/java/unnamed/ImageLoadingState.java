package unnamed;

/**
 * The image requests that loading views use: getLoader() makes them from the factory with the
 * default options, one builder per call.
 */
public final class ImageLoadingState {
    public final Factory4 factory;

    public ImageLoadingState(Factory4 factory) {
        factory.getClass();
        this.factory = factory;
    }

    public final ImageRequestBuilder getLoader() {
        return factory.create(new ImageConfig(null, null, null, null, null, null, null, null, null, null, null));
    }
}
