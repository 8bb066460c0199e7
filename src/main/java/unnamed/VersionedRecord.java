/*
 * A serializable record of a UUID, a creation date and a version that defaults to 0, held in final
 * fields. withVersion builds a new record that shares the same uuid and the same Date reference
 * and leaves the original unchanged.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class VersionedRecord implements Serializable {
    private static final long serialVersionUID = 1;
    public final long version;
    public final UUID uuid;
    public final Date createdAt;

    public VersionedRecord(UUID uuid, Date createdAt) {
        this.createdAt = createdAt;
        this.uuid = uuid;
        this.version = 0;

    }

    public VersionedRecord(UUID uuid, Date createdAt, long version) {
        this.createdAt = createdAt;
        this.uuid = uuid;
        this.version = version;

    }

    public VersionedRecord withVersion(long version){
        return new VersionedRecord(uuid, createdAt, version);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getVersion() {
        return version;
    }

    public UUID getUuid() {
        return uuid;
    }
}
