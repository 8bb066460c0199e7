package unnamed;

/**
 * The crop screen's part set (CropActivity): the cropper, which takes its image, output and
 * compression from the screen (CompressionRequest).
 */
public final class CropModules extends ActionContext {
    public CropModules() {
        ActionContext.addItemDefault(this, new CropImageFragment(), null, 2, null);
    }
}
