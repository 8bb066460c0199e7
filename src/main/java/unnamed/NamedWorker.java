package unnamed;

public abstract class NamedWorker extends LazyBinding<MmkvPreferences> {
    public final Edition key;

    public NamedWorker(Edition key) {
        // The name is the store name, an underscore, then the key name.
        super(MmkvConfigStore.INSTANCE.getStoreName() + '_' + key.getName());
        this.key = key;
    }

    /** Opens the store of this name; a settings class with migrations of its own gives its loader. */
    @Override
    public Parser<MmkvPreferences> createFactory() {
        return TextParser.INSTANCE;
    }
}
