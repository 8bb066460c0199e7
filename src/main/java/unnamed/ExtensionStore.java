package unnamed;

import java.util.Map;

/**
 * Extensions storage API.
 */
public interface ExtensionStore {

    /**
     * Getter of entries that the storage contains.
     */
    public abstract Map<com.google.protobuf.goto_, AdObject> getEntries();

    /**
     * Add an entry to storage.
     */
    public abstract void put(com.google.protobuf.goto_ descriptor, AdObject entry);

    /**
     * Add an alias for an existing descriptor.
     */
    public abstract void putByName(String name, com.google.protobuf.goto_ descriptor);

    /**
     * Get a descriptor from storage by its name.
     */
    public abstract com.google.protobuf.goto_ findByName(String name);

    /**
     * Check if descriptor exists in storage.
     */
    public abstract boolean contains(com.google.protobuf.goto_ descriptor);

    /**
     * Get descriptor's entry from storage.
     */
    public abstract AdObject getEntry(com.google.protobuf.goto_ descriptor);

    /**
     * Remove descriptor and its entry from storage.
     */
    public abstract void remove(com.google.protobuf.goto_ descriptor);
}
