package unnamed;

/**
 * The parts of the convert screen (ConvertActivity): the image export, which loads the text,
 * captures its preview and saves it as an image, the tuners' panel with its header and header
 * shape tuners, and the content shown in the preview.
 */
public final class ConvertModules extends ActionContext {
    public ConvertModules() {
        addItem(new ImageExportFragment(), null);
        addItem(new TunersFragment(), null);
        addItem(new HeadTunerFragment(), null);
        addItem(new StreamerFragment(), null);
        addItem(new ContentTextFragment(), null);
    }
}
