/*
 * Fetches the text stored under a settings path at construction and passes it to the subclass
 * parser, calling onLoadFailed if parsing throws.
 */
package unnamed;

public abstract class AbstractTextLoader extends ConfiguredHolder {

    public final String path;

    public AbstractTextLoader(SettingsReader configService, String path) {
        super(configService);

        this.path = path;
        final String configText = configService.getString(path);
        // Runs before subclass field initializers.
        try {
            parse(configText);
        } catch (Exception exception) {
            onLoadFailed();
        }
    }

    /**
     * Parse the text content.
     *
     * @param text The text content
     */
    public abstract void parse(String text);

    public void onLoadFailed() {
    }
}
