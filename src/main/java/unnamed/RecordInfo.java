package unnamed;

import java.util.Date;
import java.util.UUID;

/**
 * Record of a label, a creation date and a UUID, with getters but no setters; the fields
 * themselves are public.
 */
public class RecordInfo {
    public String label;
    public Date createdDate;

    public UUID uuid;

    public Date getCreatedDate() {
        return createdDate;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getLabel() {
        return label;
    }
}
