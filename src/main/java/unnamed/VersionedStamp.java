/*
 * Serializable record of a UUID, a timestamp and a numeric version held in final fields; a
 * different version is obtained by copying through withVersion.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class VersionedStamp implements Serializable {

    private static final long serialVersionUID = 1L;

    public final Date timestamp;

    public final long version;

    public final UUID uuid;

    /**
     * Returns a new stamp that shares this uuid and the same Date object, so mutating that Date
     * affects both stamps.
     */
    public VersionedStamp withVersion(long newVersion) {
        return new VersionedStamp(uuid, timestamp, newVersion);
    }

    /**
     * Starts a stamp at version 0.
     */
    public VersionedStamp(final UUID uuid, final Date timestamp) {
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.version = 0L;
    }

    public VersionedStamp(final UUID uuid, final Date timestamp, final long version) {
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.version = version;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public long getVersion() {
        return version;
    }

    public UUID getUuid() {
        return uuid;
    }
}
