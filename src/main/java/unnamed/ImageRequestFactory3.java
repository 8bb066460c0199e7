package unnamed;

import coil3.ImageLoader;
import core.kit.CoreApp;

public final class ImageRequestFactory3 implements Factory4 {
    public final ImageLoader client;

    @Override
    public ImageRequestFactory create(ImageConfig config) {
        return new ImageRequestFactory(config, this.client);
    }

    /**
     * One ImageLoader is built from the CoreApp instance and shared by every factory created.
     */
    public ImageRequestFactory3() {
        super();
        this.client = new ImageLoader.Builder(CoreApp.Companion.getInstance()).build();
    }
}
