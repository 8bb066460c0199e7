/*
 * In-memory storage with an empty path: loading and saving do nothing and report success, and
 * deleting only clears the held data.
 */
package unnamed;

public final class MemoryStore extends FileStorage {
    public MemoryStore() {
        super("", StorageOptions.Mode.MEMORY);
    }

    @Override
    public synchronized boolean loadFromFile() {
        return true;
    }

    @Override
    public synchronized boolean saveToFile() {
        return true;
    }

    @Override
    public synchronized boolean deleteFile() {
        clearData();
        return true;
    }
}
