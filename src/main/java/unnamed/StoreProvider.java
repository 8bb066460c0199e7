/*
 * Creates its own memory store, disk store and network connection for each provider and hands them
 * out: getConnection gives the network connection, getChannel the memory store, and getId always
 * throws UnsupportedOperationException.
 */
package unnamed;

public class StoreProvider implements Session4 {
    public final MemoryStore memoryStore = new MemoryStore();
    public final DiskStore diskStore = new LookupRegistry();
    public final Connection networkStore = new NetworkStoreImpl();

    @Override
    public Connection getConnection() {
        return this.networkStore;
    }

    public MemoryStore getMemoryStore() {
        return this.memoryStore;
    }

    @Override
    public String getId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Channel2 getChannel() {
        return this.memoryStore;
    }

    @Override
    public void close() {
    }
}
