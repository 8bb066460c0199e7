package unnamed;

public abstract class NamedWorker extends BaseWorker {
    public final Edition key;

    public NamedWorker(Edition key) {
        // The name is the store name, an underscore, then the key name.
        super(MmkvConfigStore.INSTANCE.getStoreName() + '_' + key.getName());
        this.key = key;
    }
}
