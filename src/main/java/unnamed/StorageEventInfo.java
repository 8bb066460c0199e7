/*
 * Immutable record of a cache operation, a storage type and an optional payload, with equality,
 * hashing and text built from all three fields.
 */
package unnamed;

public final class StorageEventInfo {

    public final CacheOperation eventType;

    public final Storage.Type storageType;

    public final Object value;

    /**
     * Both types must be non-null, checked by getClass; value may be null.
     */
    public StorageEventInfo(CacheOperation eventType, Storage.Type storageType, Object value) {
        eventType.getClass();
        storageType.getClass();
        this.eventType = eventType;
        this.storageType = storageType;
        this.value = value;
    }

    public final CacheOperation getEventType() {
        return this.eventType;
    }

    public final Storage.Type getStorageType() {
        return this.storageType;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageEventInfo)) {
            return false;
        }
        StorageEventInfo event2 = (StorageEventInfo) other;
        // Both types are compared by reference; the value goes through Objects2.isEqual.
        if (this.eventType != event2.eventType) {
            return false;
        }
        if (this.storageType != event2.storageType) {
            return false;
        }
        if (!Objects2.isEqual(this.value, event2.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination, and a null value adds 0. Example: hashes 1 and 2
        // with a null value give (31*1+2)*31+0 = 1023.
        int result = this.eventType.hashCode();

        result = (31 * result) + this.storageType.hashCode();
        Object obj = this.value;
        result = (31 * result) + (obj == null ? 0 : obj.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "StorageEventInfo(eventType=" + this.eventType + ", storageType=" + this.storageType + ", value=" + this.value + ")";
    }
}
