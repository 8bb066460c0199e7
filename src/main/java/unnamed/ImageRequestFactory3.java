package unnamed;

import core.kit.CoreApp;

public final class ImageRequestFactory3 implements Factory4 {
    public final ModuleDefinition client;

    @Override
    public ImageRequestFactory create(ImageConfig config) {
        return new ImageRequestFactory(config, this.client);
    }

    /**
     * One ModuleDefinition is built from the CoreApp instance and shared by every factory created.
     */
    public ImageRequestFactory3() {
        super();
        CoreApp app = CoreApp.Companion.getInstance();
        ModuleDefinition.Builder builder = new ModuleDefinition.Builder(app);
        this.client = builder.build();
    }
}
